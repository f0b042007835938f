/*
 * Holds the game's settings as static fields shared across the app, and turns a few of them into
 * behaviour: a tick gate for the frame rate, the colour theme applied to four views, and a colour
 * picker dialog. updateModulo must run after DemandedFPS or DoubleTickActivated change, because
 * GetGo reads only the cached modulo. SaveSettings writes nine fields as newline-separated text
 * through the FileManager, and LoadSettings reads them back by position, so both must keep the
 * same order. getDay yields a yyyyMMdd number that lastGift is compared against.
 */
package com.lordarel.mathematician.oddlittlegame;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class mySettings {

    /**
     * Target frame rate; updateModulo turns it into the divisor that decides how often GetGo lets
     * a tick through. Saved as the sixth line.
     */
    static int DemandedFPS = 30;
    static int DemandedTall = 200;

    /**
     * Cached tick divisor set by updateModulo; at 1 every tick passes GetGo.
     */
    static double modulo = 1;

    /**
     * True when tick i falls on the divisor. With modulo 2, i = 4 gives 0 and passes, while i = 5
     * gives 1 and is skipped. A fractional divisor passes an uneven pattern because the remainder
     * is truncated to int: with 1.5, ticks 0, 2 and 3 pass and ticks 1 and 4 do not.
     */
    static boolean GetGo(int i)
    {
        return (int)(i%modulo) == 0;
    }

    /**
     * Double ticking raises the base from 30 to 60, so at 30 FPS modulo is 1 normally and 2 with
     * double ticks, and at 15 FPS it is 2 and 4. The division is done in float, so DemandedFPS 0
     * gives Infinity, and GetGo then passes only tick 0.
     */
    static void updateModulo()
    {
        if (DoubleTickActivated)
            modulo = (float)60/(float)DemandedFPS;
        else modulo = (float)30/(float)DemandedFPS;
    }

    static boolean Cheater = false;

    static boolean AchievementAtTop = false;

    /**
     * Ticks of double speed granted to the player; the Christmas screen adds to it. Saved as the
     * fourth line.
     */
    public static long DoubledTicks = 0l;

    public static boolean RemovedAds = false;  // purchased to remove the ads

    static boolean DoubleTickActivated = false;

    /**
     * Theme index read by setALLBackground, where 0 to 8 have cases. Saved as the first line.
     */
    static int color = 0;

    /**
     * Holds a yyyyMMdd value from getDay; 0 is smaller than any date, so a fresh install qualifies
     * for a gift.
     */
    public static int lastGift = 0; // Will determine if you're given a gift today

    static boolean oldVersion = true;

    /**
     * Applies the theme in color: the scroll and recycler views get the same full drawable, the
     * view ic gets the matching soft drawable, and the action bar gets a solid RGB colour. A value
     * outside 0 to 8 matches no case and leaves all four views as they were.
     */
    static void setALLBackground(ScrollView m, RecyclerView r, ActionBar actionbar, View ic)
    {

        switch (color)
        {
            case 0:
                r.setBackgroundResource(R.drawable.hardblack);
                m.setBackgroundResource(R.drawable.hardblack);
                actionbar.setBackgroundDrawable(new ColorDrawable(Color.rgb(64,64,64)));
                ic.setBackgroundResource(R.drawable.softblack);
                break;
            case 1:
                r.setBackgroundResource(R.drawable.hardwhite);
                m.setBackgroundResource(R.drawable.hardwhite);
                actionbar.setBackgroundDrawable(new ColorDrawable(Color.rgb(221,221,221)));
                ic.setBackgroundResource(R.drawable.softwhite);
                break;
            case 2:
                r.setBackgroundResource(R.drawable.hardred);
                m.setBackgroundResource(R.drawable.hardred);
                actionbar.setBackgroundDrawable(new ColorDrawable(Color.rgb(160,96,96)));
                ic.setBackgroundResource(R.drawable.softred);
                break;
            case 3:
                r.setBackgroundResource(R.drawable.hardgreen);
                m.setBackgroundResource(R.drawable.hardgreen);
                actionbar.setBackgroundDrawable(new ColorDrawable(Color.rgb(96,160,96)));
                ic.setBackgroundResource(R.drawable.softgreen);
                break;
            case 4:
                r.setBackgroundResource(R.drawable.hardblue);
                actionbar.setBackgroundDrawable(new ColorDrawable(Color.rgb(0,0,125)));
                m.setBackgroundResource(R.drawable.hardblue);
                ic.setBackgroundResource(R.drawable.softblue);
                break;
            case 5:
                r.setBackgroundResource(R.drawable.hardyellow);
                actionbar.setBackgroundDrawable(new ColorDrawable(Color.rgb(255,127,39)));
                m.setBackgroundResource(R.drawable.hardyellow);
                ic.setBackgroundResource(R.drawable.softyellow);
                break;
            case 6:
                r.setBackgroundResource(R.drawable.hardpurple);
                actionbar.setBackgroundDrawable(new ColorDrawable(Color.rgb(195,133,195)));
                m.setBackgroundResource(R.drawable.hardpurple);
                ic.setBackgroundResource(R.drawable.softpurple);
                break;
            case 7:
                r.setBackgroundResource(R.drawable.hardcyan);
                actionbar.setBackgroundDrawable(new ColorDrawable(Color.rgb(0,128,255)));
                m.setBackgroundResource(R.drawable.hardcyan);
                ic.setBackgroundResource(R.drawable.softcyan);
                break;
            case 8:
                r.setBackgroundResource(R.drawable.hardorange);
                actionbar.setBackgroundDrawable(new ColorDrawable(Color.rgb(233,66,0)));
                m.setBackgroundResource(R.drawable.hardorange);
                ic.setBackgroundResource(R.drawable.softorange);
                break;
        }
    }

    /**
     * Shows the colour picker and wires eight buttons to theme indices 0 to 7. Each click stores
     * its index in color, sets MainActivity.updateBackGround and dismisses the dialog. The
     * listeners are attached after show(), which works because Dview is already the dialog's
     * content view.
     */
    static void LaunchChoiceDialog(final MainActivity x)
    {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(x, R.style.CustomDialog);
        View Dview = x.getLayoutInflater().inflate(R.layout.colordialog, null);
        mBuilder.setView(Dview);
        final AlertDialog mColor = mBuilder.show();
        Dview.findViewById(R.id.CHblack).setOnClickListener(new View.OnClickListener() {@Override public void onClick(View view) {color = 0; MainActivity.updateBackGround = true; mColor.dismiss();}});
        Dview.findViewById(R.id.CHwhite).setOnClickListener(new View.OnClickListener() {@Override public void onClick(View view) {color = 1; MainActivity.updateBackGround = true; mColor.dismiss();}});
        Dview.findViewById(R.id.CHred).setOnClickListener(new View.OnClickListener() {   @Override public void onClick(View view) {color = 2; MainActivity.updateBackGround = true; mColor.dismiss();}});
        Dview.findViewById(R.id.CHgreen).setOnClickListener(new View.OnClickListener() {@Override public void onClick(View view) {color = 3; MainActivity.updateBackGround = true; mColor.dismiss();}});
        Dview.findViewById(R.id.CHblue).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {color = 4; MainActivity.updateBackGround = true; mColor.dismiss();}});
        Dview.findViewById(R.id.CHyellow).setOnClickListener(new View.OnClickListener() {@Override public void onClick(View view) {color = 5; MainActivity.updateBackGround = true; mColor.dismiss();}});
        Dview.findViewById(R.id.CHpurple).setOnClickListener(new View.OnClickListener() {@Override public void onClick(View view) {color = 6; MainActivity.updateBackGround = true; mColor.dismiss();}});
        Dview.findViewById(R.id.CHcyan).setOnClickListener(new View.OnClickListener() {@Override public void onClick(View view) {color = 7; MainActivity.updateBackGround = true; mColor.dismiss();}});

    }

    /**
     * Today's date as yyyyMMdd in the device's default time zone, e.g. 20261225, so later days
     * compare larger across months and years; the last two digits are the day of the month.
     */
    public static int getDay() {
        long today = System.currentTimeMillis();
        Date todayDate = new Date(today);
        System.out.println("current Date: " + todayDate);
        String day = new SimpleDateFormat("yyyyMMdd").format(todayDate);
        // An eight-digit date fits in an int, so this parse stays in range.
        return Integer.valueOf(day);
    }

    /**
     * Writes one line per field, each ending in a newline. LoadSettings reads the lines by index,
     * so a new field has to be appended here and read at the next index there.
     */
    static void SaveSettings(Context c, FileManager fm)
    {
        String new_string = "";
        new_string += String.valueOf(color) + "\n";
        new_string += String.valueOf(Cheater) + "\n";
        new_string += String.valueOf(AchievementAtTop) + "\n";
        new_string += String.valueOf(DoubledTicks) + "\n";
        new_string += String.valueOf(DoubleTickActivated) + "\n";
        new_string += String.valueOf(DemandedFPS) + "\n";
        new_string += String.valueOf(DemandedTall) + "\n";
        new_string += String.valueOf(RemovedAds) + "\n";
        new_string += String.valueOf(lastGift) + "\n";  //Date, as yyyyMMdd
        fm.SaveString(new_string);
    }

    static void LoadSettings(Context c, FileManager fm)
    {
        String Values_line = fm.GetString();
        // split drops the trailing empty string left by the final newline, so a complete save
        // yields exactly nine entries.
        String[] splitted_values = Values_line.split("\\n");  // Based on line
        // Fields are assigned in order, so a short or malformed file updates the fields before the
        // failing index and leaves the rest at their current values; the exception is only
        // printed. Boolean.valueOf never throws and reads anything but "true" (in any case) as
        // false.
        try {
            color = Integer.valueOf(splitted_values[0]);
            Cheater = Boolean.valueOf(splitted_values[1]);
            AchievementAtTop = Boolean.valueOf(splitted_values[2]);
            DoubledTicks = Long.valueOf(splitted_values[3]);
            DoubleTickActivated = Boolean.valueOf(splitted_values[4]);
            DemandedFPS = Integer.valueOf(splitted_values[5]);
            DemandedTall = Integer.valueOf(splitted_values[6]);
            RemovedAds = Boolean.valueOf(splitted_values[7]);
            lastGift = Integer.valueOf(splitted_values[8]);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
