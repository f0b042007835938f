/*
 * Declares an empty public class with no fields or methods.
 */
package com.lordarel.mathematician.oddlittlegame;

public class MainGame {
}
