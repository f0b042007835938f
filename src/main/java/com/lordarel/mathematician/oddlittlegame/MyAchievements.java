/*
 * Tracks the player's click and purchase counters, unlocks achievements when those counters or the
 * best score cross thresholds, and turns the unlocked tiers into gameplay bonuses such as bulk-buy
 * sizes, auto-click amounts and auto-buy rates. Game code calls the Click, Update and Unlock
 * methods as events happen, and each one sends a message through LaunchAchievement when a flag
 * first turns true. All counters and flags are static, so the whole app shares one copy. The
 * BulkMax-style getters and the text builders read that copy, and the text builders render the
 * statistics, achievement and miscellaneous pages as HTML-like strings. LoadAchievements and
 * SaveAchievements keep everything as one value per line through a FileManager, and the line order
 * in both must match exactly.
 */
package com.lordarel.mathematician.oddlittlegame;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Has no constructor logic and only one instance field. Everything the game uses is static and
 * reached through the class name, so resetBak is the only member that needs an instance.
 */
public class MyAchievements implements Serializable {

    /**
     * Running count of Add Level clicks, raised by ClickAddLevel and tested against its five tier
     * thresholds. Stored at save index 0.
     */
    static long AddLevelClicks;
    /**
     * Count of UP clicks. No method here increments it, so callers raise it before calling
     * UpdateAdd1Stat. AutoClicked reads it for the top-tier formula. Stored at save index 1.
     */
    static long Add1Clicks;

    /**
     * Top Add Level tier. Once it is true, ClickAddLevel stops testing tiers and BulkMax returns
     * its largest value. It is package-visible, unlike the lower tiers.
     */
    static boolean AddLevelClicked5000Times;
    /**
     * Lower Add Level tiers, unlocked strictly in the order 100, 500, 1000, 2000 by the else-if
     * chain in ClickAddLevel.
     */
    private static boolean AddLevelClicked2000Times;
    private static boolean AddLevelClicked1000Times;
    private static boolean AddLevelClicked500Times;
    private static boolean AddLevelClicked100Times;

    /**
     * UP-click tiers. The tiers from 1000 to 50000 unlock in order inside UpdateAdd1Stat and
     * decide AutoClicked. The 60000 tier is a secret one that can only follow 50000.
     */
    private static boolean Add1Clicked60000Times;
    private static boolean Add1Clicked50000Times;
    private static boolean Add1Clicked20000Times;
    private static boolean Add1Clicked10000Times;
    private static boolean Add1Clicked5000Times;
    private static boolean Add1Clicked1000Times;
    /**
     * One flag per operator purchase count. Each is set by ClickUpgradeOperator on the call where
     * the counter equals that exact number.
     */
    private static boolean OperatorPrestigeBought2Times = false;
    private static boolean OperatorPrestigeBought3Times = false;
    private static boolean OperatorPrestigeBought5Times = false;
    private static boolean OperatorPrestigeBought7Times = false;
    private static boolean OperatorPrestigeBought11Times = false;
    private static boolean OperatorPrestigeBought13Times = false;
    private static boolean OperatorPrestigeBought17Times = false;
    private static boolean OperatorPrestigeBought19Times = false;
    private static boolean OperatorPrestigeBought23Times = false;
    private static boolean OperatorPrestigeBought29Times = false;
    private static boolean OperatorPrestigeBought31Times = false;
    private static boolean OperatorPrestigeBought37Times = false;
    private static boolean OperatorPrestigeBought41Times = false;
    private static boolean OperatorPrestigeBought43Times = false;
    private static boolean OperatorPrestigeBought47Times = false;
    private static boolean OperatorPrestigeBought53Times = false;
    private static boolean OperatorPrestigeBought59Times = false;
    private static boolean OperatorPrestigeBought61Times = false;
    private static boolean OperatorPrestigeBought67Times = false;
    private static boolean OperatorPrestigeBought71Times = false;
    private static boolean OperatorPrestigeBought73Times = false;
    private static boolean OperatorPrestigeBought79Times = false;
    private static boolean OperatorPrestigeBought83Times = false;
    private static boolean OperatorPrestigeBought89Times = false;
    private static boolean OperatorPrestigeBought97Times = false;

    /**
     * Stored at index 10 of the save.
     */
    private static boolean OperatorPrestige = false;
    /**
     * One-off flags set by the Unlock methods below. They are package-visible so other game code
     * can test them.
     */
    static boolean CuriousGamer = false;
    static boolean SpeakingGamer = false;
    static boolean BrokeMantissa = false;
    static boolean BrokeExponent = false;
    /**
     * One-off flags kept through save and load and listed in the secret achievements text only
     * when true.
     */
    private static boolean Completed0_4 = false;
    private static boolean EarlyBird = false;//Played in the beta
    private static boolean Sorry = false;//Lost your save
    private static boolean DiscordNerd = false;//join the discord
    private static boolean GaveMoney = false;//Donator
    private static boolean HeviGod = false;//Creator of Antimatter Dimensions
    /**
     * Purchase counters for tier upgrades and tick prestige. The text builders hide each matching
     * section while its counter is 0.
     */
    static long UpgradeTierClicks = 0;
    static long TickPrestigeClicks = 0;

    private static boolean TierBought50Times;
    private static boolean TierBought100Times;
    private static boolean TierBought200Times;
    private static boolean TierBought500Times;
    private static boolean TierBought10000Times;

    private static boolean tickBought25Times;
    private static boolean tickBought50Times;
    private static boolean tickBought100Times;
    private static boolean tickBought500Times;
    static boolean tickBought10000Times;

    /**
     * itDidntHappen is stored at index 22. SawInfinityCount is shown in the statistics text once
     * it is above 0, and no method here increments it.
     */
    static boolean itDidntHappen = false;
    static long SawInfinityCount = 0;

    /**
     * Infinity upgrade tiers, unlocked one per call in ClickUpgradeInfinity. They decide
     * InfinityBulkMax.
     */
    private static boolean UpgradeInfinityBought10Times;
    private static boolean UpgradeInfinityBought50Times;
    private static boolean UpgradeInfinityBought250Times;
    private static boolean UpgradeInfinityBought6250Times;
    private static boolean UpgradeInfinityBought100000Times;
    /**
     * A double, so repeated doubling past the top tier grows toward about 1.8e308 instead of
     * wrapping as a long would past about 9.2e18.
     */
    static double InfinityUpgradeBought=0.0;

    /**
     * Tick upgrade tiers, unlocked in order by ClickUpgradeTick. They decide TickUpgradeBulkMax.
     */
    private static boolean tickUpgradeBought15Times;
    private static boolean tickUpgradeBought50Times;
    private static boolean tickUpgradeBought100Times;
    private static boolean tickUpgradeBought500Times;
    private static boolean tickUpgradeBought10000Times;

    /**
     * Stored at index 32 of the save.
     */
    private static boolean brokenGame = false;
    /**
     * Flags for secret unlocks, set through UnlockLeetBoolean, UnlockDumbImport, UnlockImportedPie
     * and UnlockImportedLife.
     */
    static     boolean LeetBoolean = false;
    static boolean DumbImport = false;
    static boolean ImportedPie = false;
    static boolean ImportedLife = false;

    /**
     * Highest finite score seen. UpdateMax and LoadAchievements change the same object in place,
     * while reset and FixThatShit assign a new object.
     */
    static ReInfiniteFree maxEver=new ReInfiniteFree(0.0);

    /**
     * Tick upgrade purchases, raised by ClickUpgradeTick. It is public, unlike the other counters.
     */
    public static long TickUpgradeBought=0;
    /**
     * Operator purchases. It is private and raised only one at a time by ClickUpgradeOperator, and
     * the exact-match checks there rely on that.
     */
    private static long OperatorPrestigeBought=0;
    /**
     * Log lift purchases, raised by ClickLogLift. Its tiers below decide LogLiftBulkMax.
     */
    static long logLiftBought=0;

    /**
     * Log lift tiers, unlocked in order 10, 100, 1000, 10000, 1000000.
     */
    private static boolean logLiftBought10Times;
    private static boolean logLiftBought100Times;
    private static boolean logLiftBought1000Times;
    private static boolean logLiftBought10000Times;
    private static boolean logLiftBought1000000Times;

    /**
     * Score milestones checked against maxEver in UpdateMax. Each is tested independently, so
     * several can unlock from one call.
     */
    private static boolean reached1;
    private static boolean reached42;
    private static boolean reached1337;
    private static boolean reached1e308;
    private static boolean reachedmyADmax;
    private static boolean reached1ee250;
    private static boolean reached1eee23;
    private static boolean reached1eeeee1;
    private static boolean reached1f10;
    private static boolean reached1f1k;
    private static boolean reached1f1m;
    private static boolean reached1f1b;

    /**
     * Spirit-path completion flags. FixThatShitReally clears these three so UpdateMax can award
     * them again.
     */
    static boolean FinishedCat = false;
    static boolean FinishedDog = false;
    static boolean Completed0_5 = false;
    /**
     * Stored at index 88, listed among the secret achievements and cleared by reset.
     */
    static boolean Completed_Idle42 = false;

    /**
     * Level counts above this value (10^12) make the two-argument submitScore flag the player and
     * throw.
     */
    private static long cheatThreshold = 1000000000000L;


    /**
     * Quote texts and their attribution lines, shown in pairs in the miscellaneous text.
     */
    private static String Quote1 = "1, 29, 22. Much easier to maintain.";
    private static String Quote2 = "1, 30, 15. We are back to one counting!";
    private static String Quotee1 = "Bramblefox, I changed my nickname";
    private static String Quotee2 = "Tomas Verne";
    /**
     * Exponent for the reachedmyADmax milestone, passed as the second argument of
     * ReInfiniteFree(1.0, ScoreInAd) in UpdateMax.
     */
    static double ScoreInAd = 3.1821118e8;
    String InitialGameVersion ="";

    static void FixThatShit() {
        if(Double.isInfinite(maxEver.exponent)){
            if(Double.isInfinite(IncrementalLevel.motherLevel().myVal.exponent)) {
                IncrementalLevel.MicroTickReset();
            }
            reached1eeeee1 = false;
            maxEver = new ReInfiniteFree(1.0);
            MainActivity.fixMe = true;
        }
    }
    /**
     * Clears the two spirit-path flags and the combined completion flag so UpdateMax awards them
     * again. maxEver and the score milestones stay as they are.
     */
    static void FixThatShitReally(){
        Completed0_5=false;
        FinishedDog=false;
        FinishedCat=false;
    }

    /**
     * Called with each new score. maxEver only grows, and only from finite values. The cat and dog
     * checks compare val itself, the current score, and need the matching
     * IncrementalLevel.SpiritAnimalPath. The milestone checks compare maxEver instead. No block is
     * chained with else, so a first score above 1337 unlocks both the 42 and 1337 milestones in
     * one call.
     */
    static void UpdateMax(ReInfinite val) {
        // Infinite values are skipped so maxEver stays finite. val is never stored; maxEver is
        // updated through SetTo.
        if(!val.isInfinite && val.isGreaterThan(maxEver)) {
            maxEver.SetTo(val);
        }
        if(!FinishedCat){
            if(IncrementalLevel.SpiritAnimalPath==2) {
                // Cat uses path 2 and dog uses path 1. Both thresholds are built with the
                // three-argument ReInfiniteFree constructor.
                if (val.isGreaterThan(new ReInfiniteFree(1.0,25.0,2.0))) {
                    FinishedCat=true;
                    LaunchAchievement("Secret achievement Unlocked! \nFinished Cat!");
                }
            }
        }
        if(!FinishedDog){
            if(IncrementalLevel.SpiritAnimalPath==1) {
                if (val.isGreaterThan(new ReInfiniteFree(1.0,14.0,2.0))) {
                    FinishedDog=true;
                    LaunchAchievement("Secret achievement Unlocked! \nFinished Dog!");
                }
            }
        }

        // Checked after both path blocks, so finishing the second path unlocks this achievement in
        // the same call.
        if(!Completed0_5) {
            if(FinishedCat && FinishedDog){
                Completed0_5=true;
                LaunchAchievement("Secret Achievement Unlocked! \nYou completed the version 0.5!");
            }
        }

        if(!reached1){
            // Tests the mantissa field directly, rather than comparing with isGreaterThan like the
            // later milestones.
            if(maxEver.mantissa>=1) {
                reached1 = true;
                LaunchAchievement("Achievement Unlocked! \nGot a score of 1!");
            }
        }
        if(!reached42){
            if(maxEver.isGreaterThan(new ReInfiniteFree(42.0))) {
                reached42 = true;
                LaunchAchievement("Achievement Unlocked! \nGot a score of life!");
            }
        }
        if(!reached1337){
            if(maxEver.isGreaterThan(new ReInfiniteFree(1337.0))) {
                reached1337 = true;
                LaunchAchievement("Achievement Unlocked! \nGot a score of haxor!");
            }
        }
        if(!reached1e308){
            if(maxEver.isGreaterThan(new ReInfiniteFree(1.0,308.0))) {
                reached1e308 = true;
                LaunchAchievement("Achievement Unlocked! \nYou already broke infinity?");
            }
        }
        if(!reachedmyADmax){
            if(maxEver.isGreaterThan(new ReInfiniteFree(1.0,ScoreInAd))) {
                reachedmyADmax = true;
                LaunchAchievement("Achievement Unlocked! \nBeat the developer score \n in Antimatter dimension!");
            }
        }
        if(!reached1ee250){
            if(maxEver.isGreaterThan(new ReInfiniteFree(1.0,250.0,1.0))) {
                reached1ee250 = true;
                LaunchAchievement("Achievement Unlocked! \nThe Choice!");
            }
        }
        if(!reached1eee23){
            if(maxEver.isGreaterThan(new ReInfiniteFree(1.0,23.0,2.0))) {
                reached1eee23 = true;
                LaunchAchievement("Achievement Unlocked! \nA new operator?");
            }
        }
        if(!reached1eeeee1){
            if(maxEver.isGreaterThan(new ReInfiniteFree(1.0,10.0,3.0))) {
                reached1eeeee1 = true;
                LaunchAchievement("Achievement Unlocked! \n1eeeee1 = 10\u2191\u21915");
            }
        }
        if(!reached1f10){
            if(maxEver.isGreaterThan(new ReInfiniteFree(1.0,10.0,8.0))) {
                reached1f10 = true;
                LaunchAchievement("Achievement Unlocked! \n1eeeeeeeeee1 = 10\u2191\u219110");
            }
        }
        // These three blocks use qualified names but read and write the same static fields as the
        // blocks above.
        if(!MyAchievements.reached1f1k){
            if(MyAchievements.maxEver.isGreaterThan(new ReInfiniteFree(1.0,10.0,998.0))) {
                MyAchievements.reached1f1k = true;
                LaunchAchievement("Achievement Unlocked! \n 10\u2191\u21911000 = 10\u2191\u21911K");
            }
        }
        if(!MyAchievements.reached1f1m){
            if(MyAchievements.maxEver.isGreaterThan(new ReInfiniteFree(1.0,10.0,999998.0))) {
                MyAchievements.reached1f1m = true;
                LaunchAchievement("Achievement Unlocked! \n 10\u2191\u21911 000 000 = 10\u2191\u21911M");
            }
        }
        if(!MyAchievements.reached1f1b){
            if(MyAchievements.maxEver.isGreaterThan(new ReInfiniteFree(1.0,10.0,999999998.0))) {
                MyAchievements.reached1f1b = true;
                LaunchAchievement("Achievement Unlocked! \n 10\u2191\u21911 000 000 000= 10\u2191\u21911B");
            }
        }
    }

    /**
     * Only checks tiers, so callers must raise Add1Clicks first. The chain looks at the highest
     * tier already held and tests only the next one, so tiers unlock one per call. For example, if
     * Add1Clicks jumps from 0 to 60000 before a call, that call unlocks only the 1000 tier, and
     * five more calls are needed to reach the secret 60000 tier. Once the 60000 flag is set, the
     * method does nothing.
     */
    static void UpdateAdd1Stat(){
        if(!Add1Clicked60000Times){
            if(Add1Clicked50000Times){
                if(Add1Clicks>=60000){
                    Add1Clicked60000Times=true;
                    LaunchAchievement("Secret Achievement Unlocked! \n Died from carpal tunnel");
                }
            } else if(Add1Clicked20000Times){
                if(Add1Clicks>=50000){
                    Add1Clicked50000Times=true;
                    LaunchAchievement("Achievement Unlocked! \nClicked 50 000 times");
                }
            } else if(Add1Clicked10000Times){
                if(Add1Clicks>=20000){
                    Add1Clicked20000Times=true;
                    LaunchAchievement("Achievement Unlocked! \nClicked 20 000 times");
                }
            } else if(Add1Clicked5000Times){
                if(Add1Clicks>=10000){
                    Add1Clicked10000Times=true;
                    LaunchAchievement("Achievement Unlocked! \nClicked 10 000 times");
                }
            } else if(Add1Clicked1000Times){
                if(Add1Clicks>=5000){
                    Add1Clicked5000Times=true;
                    LaunchAchievement("Achievement Unlocked! \nClicked 5 000 times");
                }
            } else if(Add1Clicks>=1000){
                Add1Clicked1000Times=true;
                LaunchAchievement("Achievement Unlocked! \nClicked 1 000 times");
            }
        }
    }
    /**
     * Adds 50 per click when ListOfAwesome.MagicFlag is set, otherwise 1, then tests only the next
     * Add Level tier, as UpdateAdd1Stat does. Example: at 99 clicks with no tier held, one normal
     * click makes 100 and unlocks the 100 tier. The 500 tier is not tested until the following
     * click.
     */
    static void ClickAddLevel() {
        if(ListOfAwesome.MagicFlag)AddLevelClicks+=50;
        else AddLevelClicks++;
        if(!AddLevelClicked5000Times){
            if(AddLevelClicked2000Times){
                if(AddLevelClicks>=5000){
                    AddLevelClicked5000Times=true;
                    LaunchAchievement("Achievement Unlocked! \nClicked Add Level, 5 000 times");
                }
            } else if(AddLevelClicked1000Times){
                if(AddLevelClicks>=2000){
                    AddLevelClicked2000Times=true;
                    LaunchAchievement("Achievement Unlocked! \nClicked Add Level, 2 000 times");
                }
            } else if(AddLevelClicked500Times){
                if(AddLevelClicks>=1000){
                    AddLevelClicked1000Times=true;
                    LaunchAchievement("Achievement Unlocked! \nClicked Add Level, 1 000 times");
                }
            } else if(AddLevelClicked100Times){
                if(AddLevelClicks>=500){
                    AddLevelClicked500Times=true;
                    LaunchAchievement("Achievement Unlocked! \nClicked Add Level, 500 times");
                }
            } else if(AddLevelClicks>=100){
                AddLevelClicked100Times=true;
                LaunchAchievement("Achievement Unlocked! \nClicked Add Level, 100 times");
            }
        }
    }

    static void ClickTickPrestige(long amount) {
        // Adds only when the sum is strictly larger. An amount of 0 or below, or one whose sum
        // wraps past Long.MAX_VALUE, leaves the counter unchanged. This method ignores MagicFlag.
        if (TickPrestigeClicks + amount > TickPrestigeClicks) TickPrestigeClicks += amount;
        // Tiers then unlock one per call. An amount of 20000 from 0 unlocks just the 25 tier now,
        // and the 50, 100, 500 and 10000 tiers wait for later calls.
        if (!tickBought10000Times) {
            if (tickBought500Times) {
                if (TickPrestigeClicks >= 10000) {
                    tickBought10000Times = true;
                    LaunchAchievement("Achievement Unlocked! \nBought 10 000 tick prestige");
                }
            } else if (tickBought100Times) {
                if (TickPrestigeClicks >= 500) {
                    tickBought500Times = true;
                    LaunchAchievement("Achievement Unlocked! \nBought 500 tick prestige");
                }
            } else if (tickBought50Times) {
                if (TickPrestigeClicks >= 100) {
                    tickBought100Times = true;
                    LaunchAchievement("Achievement Unlocked! \nBought 100 tick prestige");
                }
            } else if (tickBought25Times) {
                if (TickPrestigeClicks >= 50) {
                    tickBought50Times = true;
                    LaunchAchievement("Achievement Unlocked! \nBought 50 tick prestige");
                }
            } else if (TickPrestigeClicks >= 25) {
                tickBought25Times = true;
                LaunchAchievement("Achievement Unlocked! \nBought 25 tick prestige");
            }
        }
    }
    /**
     * Adds 49 under MagicFlag, otherwise 1. It uses the same one-tier-per-call chain, and its
     * flags set AutoBuyRate.
     */
    static void ClickUpgradeTier() {
        if(ListOfAwesome.MagicFlag)UpgradeTierClicks+=49;
        else UpgradeTierClicks++;
        if(!TierBought10000Times){
            if(TierBought500Times){
                if(UpgradeTierClicks>=10000){
                    TierBought10000Times=true;
                    LaunchAchievement("Achievement Unlocked! \nBought 10 000 tier upgrades");
                }
            } else if(TierBought200Times){
                if(UpgradeTierClicks>=500){
                    TierBought500Times=true;
                    LaunchAchievement("Achievement Unlocked! \nBought 500 tier upgrades");
                }
            } else if(TierBought100Times){
                if(UpgradeTierClicks>=200){
                    TierBought200Times=true;
                    LaunchAchievement("Achievement Unlocked! \nBought 200 tier upgrades");
                }
            } else if(TierBought50Times){
                if(UpgradeTierClicks>=100){
                    TierBought100Times=true;
                    LaunchAchievement("Achievement Unlocked! \nBought 100 tier upgrades");
                }
            } else if(UpgradeTierClicks>=50){
                TierBought50Times=true;
                LaunchAchievement("Achievement Unlocked! \nBought 50 tier upgrades");
            }
        }
    }

    /**
     * Under MagicFlag the amount is ignored and 49 is added instead; otherwise the amount is added
     * as given. The tier flags set the size returned by TickUpgradeBulkMax.
     */
    static void ClickUpgradeTick(long amount) {
        if(ListOfAwesome.MagicFlag)TickUpgradeBought+=49;
        else{ TickUpgradeBought+=amount; }
        if(!tickUpgradeBought10000Times){
            if(tickUpgradeBought500Times){
                if(TickUpgradeBought>=10000){
                    tickUpgradeBought10000Times=true;
                    LaunchAchievement("Achievement Unlocked! \nBought 10 000 tick upgrades");
                }
            } else if(tickUpgradeBought100Times){
                if(TickUpgradeBought>=500){
                    tickUpgradeBought500Times=true;
                    LaunchAchievement("Achievement Unlocked! \nBought 500 tick upgrades");
                }
            } else if(tickUpgradeBought50Times){
                if(TickUpgradeBought>=100){
                    tickUpgradeBought100Times=true;
                    LaunchAchievement("Achievement Unlocked! \nBought 100 tick upgrades");
                }
            } else if(tickUpgradeBought15Times){
                if(TickUpgradeBought>=50){
                    tickUpgradeBought50Times=true;
                    LaunchAchievement("Achievement Unlocked! \nBought 50 tick upgrades");
                }
            } else if(TickUpgradeBought>=15){
                tickUpgradeBought15Times=true;
                LaunchAchievement("Achievement Unlocked! \nBought 15 tick upgrades");
            }
        }
    }
    /**
     * Same pattern as ClickUpgradeTick: 49 under MagicFlag, otherwise the amount is added. It
     * moves up one log lift tier per call, and the tiers feed LogLiftBulkMax.
     */
    static void ClickLogLift(long amount) {
        if(ListOfAwesome.MagicFlag)logLiftBought+=49;
        else{ logLiftBought+=amount; }
        if(!logLiftBought1000000Times){
            if(logLiftBought10000Times){
                if(logLiftBought>=1000000){
                    logLiftBought1000000Times=true;
                    LaunchAchievement("Achievement Unlocked! \nBought 1M log lifts");
                }
            } else if(logLiftBought1000Times){
                if(logLiftBought>=10000){
                    logLiftBought10000Times=true;
                    LaunchAchievement("Achievement Unlocked! \nBought 10K log lifts");
                }
            } else if(logLiftBought100Times){
                if(logLiftBought>=1000){
                    logLiftBought1000Times=true;
                    LaunchAchievement("Achievement Unlocked! \nBought 1K log lifts");
                }
            } else if(logLiftBought10Times){
                if(logLiftBought>=100){
                    logLiftBought100Times=true;
                    LaunchAchievement("Achievement Unlocked! \nBought 100 log lifts");
                }
            } else if(logLiftBought>=10){
                logLiftBought10Times=true;
                LaunchAchievement("Achievement Unlocked! \nBought 10 log lifts");
            }
        }
    }
    /**
     * Counts one purchase per call. Each flag uses ==, so it is set only on the call that lands
     * the counter exactly on 2, 3, 5 and so on up to 29. A counter already past a value while its
     * flag is false does not set it later. Unlike the tier chains, every block is tested on every
     * call.
     */
    static void ClickUpgradeOperator(){
        OperatorPrestigeBought++;
        if(!OperatorPrestigeBought2Times){
            if(OperatorPrestigeBought==2){
                OperatorPrestigeBought2Times=true;
                LaunchAchievement("Achievement Unlocked! \nBought operator 2 times!");
            }
        }
        if(!OperatorPrestigeBought3Times){
            if(OperatorPrestigeBought==3){
                OperatorPrestigeBought3Times=true;
                LaunchAchievement("Achievement Unlocked! \nBought operator 3 times!");
            }
        }
        if(!OperatorPrestigeBought5Times){
            if(OperatorPrestigeBought==5){
                OperatorPrestigeBought5Times=true;
                LaunchAchievement("Achievement Unlocked! \nBought operator 5 times!");
            }
        }
        if(!OperatorPrestigeBought7Times){
            if(OperatorPrestigeBought==7){
                OperatorPrestigeBought7Times=true;
                LaunchAchievement("Achievement Unlocked! \nBought operator 7 times!");
            }
        }
        if(!OperatorPrestigeBought11Times){
            if(OperatorPrestigeBought==11){
                OperatorPrestigeBought11Times=true;
                LaunchAchievement("Achievement Unlocked! \nBought operator 11 times!");
            }
        }
        if(!OperatorPrestigeBought13Times){
            if(OperatorPrestigeBought==13){
                OperatorPrestigeBought13Times=true;
                LaunchAchievement("Achievement Unlocked! \nBought operator 13 times!");
            }
        }
        if(!OperatorPrestigeBought17Times){
            if(OperatorPrestigeBought==17){
                OperatorPrestigeBought17Times=true;
                LaunchAchievement("Achievement Unlocked! \nBought operator 17 times!");
            }
        }
        if(!OperatorPrestigeBought19Times){
            if(OperatorPrestigeBought==19){
                OperatorPrestigeBought19Times=true;
                LaunchAchievement("Achievement Unlocked! \nBought operator 19 times!");
            }
        }
        if(!OperatorPrestigeBought23Times){
            if(OperatorPrestigeBought==23){
                OperatorPrestigeBought23Times=true;
                LaunchAchievement("Achievement Unlocked! \nBought operator 23 times!");
            }
        }
        if(!OperatorPrestigeBought29Times){
            if(OperatorPrestigeBought==29){
                OperatorPrestigeBought29Times=true;
                LaunchAchievement("Achievement Unlocked! \nBought operator 29 times!");
            }
        }
    }

    /**
     * Adds the current bulk size, or five times it under MagicFlag. At the top tier
     * InfinityBulkMax returns the counter itself, so each call doubles it: 100000 becomes 200000,
     * then 400000. With MagicFlag each call multiplies it by 6. The lower tiers unlock one per
     * call, in order.
     */
    static void ClickUpgradeInfinity(){
        if(ListOfAwesome.MagicFlag)InfinityUpgradeBought+=InfinityBulkMax()*5;
        else InfinityUpgradeBought+=InfinityBulkMax();
        if(!UpgradeInfinityBought100000Times){
            if(UpgradeInfinityBought6250Times){
                if(InfinityUpgradeBought>=100000){
                    UpgradeInfinityBought100000Times=true;
                    LaunchAchievement("Achievement Unlocked! \nBought 100 000 Infinity upgrades");
                }
            } else if(UpgradeInfinityBought250Times){
                if(InfinityUpgradeBought>=6250){
                    UpgradeInfinityBought6250Times=true;
                    LaunchAchievement("Achievement Unlocked! \nBought 6250 Infinity upgrades");
                }
            } else if(UpgradeInfinityBought50Times){
                if(InfinityUpgradeBought>=250){
                    UpgradeInfinityBought250Times=true;
                    LaunchAchievement("Achievement Unlocked! \nBought 250 Infinity upgrades");
                }
            } else if(UpgradeInfinityBought10Times){
                if(InfinityUpgradeBought>=50){
                    UpgradeInfinityBought50Times=true;
                    LaunchAchievement("Achievement Unlocked! \nBought 50 Infinity upgrades");
                }
            } else if(InfinityUpgradeBought>=10){
                UpgradeInfinityBought10Times=true;
                LaunchAchievement("Achievement Unlocked! \nBought 10 Infinity upgrades");
            }
        }
    }

    /**
     * Each Unlock method sets its flag and sends its message on every call, without checking
     * whether the flag was already true. A repeated call therefore sends the message again.
     */
    static void UnlockSpeak() {
        SpeakingGamer = true;
        LaunchAchievement("Secret achievement Unlocked! \nContacted the developer");
    }
    static void UnlockCurious() {
        CuriousGamer = true;
        LaunchAchievement("Achievement Unlocked! \nWhat is that for?");
    }
    static void UnlockBreakMantissa() {
        BrokeMantissa = true;
        LaunchAchievement("Achievement Unlocked! \nYou broke the mantissa!");
    }
    static void UnlockBreakExponent() {
        BrokeExponent = true;
        LaunchAchievement("Achievement Unlocked! \nYou broke the exponent!");
    }

    static void UnlockCompleted0_4() {
        Completed0_4 = true;
        LaunchAchievement("Secret Achievement Unlocked! \nYou completed the version 0.4!");
    }

    static void UnlockLeetBoolean() {
        LeetBoolean = true;
        LaunchAchievement("Secret Achievement Unlocked! \nYou are such a hacker!");
    }
    static void UnlockDumbImport() {
        DumbImport = true;
        LaunchAchievement("Secret Achievement Unlocked! \nWhat did you think would happen?");
    }
    static void UnlockImportedPie() {
        ImportedPie = true;
        LaunchAchievement("Secret Achievement Unlocked! \n" +
                "3.14159265358979323846264338327950288419716939937510582097494459230781640628620899862803482534211706798214808651328230664709384460955058223172535940812848111745028410270193852110555964462294895493038196442881097566593344612847564823378678316527120190914564856692346034861045432664821339360726024914127372458700660631558817488152092096282");
    }

    static void UnlockImportedLife() {
        ImportedLife = true;
        LaunchAchievement("Secret Achievement Unlocked! \nYou know the answer to life");
    }

    /**
     * Maps the highest Add Level tier held to a bulk size: 1, 5, 10, 50, then 10^12 and 10^15 for
     * the two top tiers. Tiers are tested from the top, so the best one wins.
     */
    static long BulkMax(){
        if(AddLevelClicked5000Times)return (long)1e15;
        if(AddLevelClicked2000Times)return (long)1e12;
        if(AddLevelClicked1000Times)return 50;
        if(AddLevelClicked500Times)return 10;
        if(AddLevelClicked100Times)return 5;
        return 1;
    }

    /**
     * Tick upgrade bulk size by highest tier: 1, 3, 7, 77, 777. At the top tier it is
     * (long)7777.7e6, which is 7777700000, and both branches there return that same value.
     */
    static long TickUpgradeBulkMax(){
        if(tickUpgradeBought10000Times){
            if(IncrementalLevel.SpiritAnimalPath==1)return (long)7777.7e6;
            return (long)7777.7e6;
        }
        if(tickUpgradeBought500Times)return 777;
        if(tickUpgradeBought100Times)return 77;
        if(tickUpgradeBought50Times)return 7;
        if(tickUpgradeBought15Times)return 3;
        return 1;
    }
    /**
     * Without braces, the inner if/else-if/else is the whole body of the first if. At the top tier
     * the method returns 77777 when SpiritAnimalPath is 3 or 4 and 0 on any other path, and it
     * never falls through to the lower tiers. Below the top tier the sizes are 777, 77, 7, 3 and
     * 1.
     */
    static long LogLiftBulkMax(){
        if(logLiftBought1000000Times)
            if(IncrementalLevel.SpiritAnimalPath==3)return 77777L;
            else if(IncrementalLevel.SpiritAnimalPath==4)return 77777L;
            else return 0;
        if(logLiftBought10000Times)return (long)7.77e2;
        if(logLiftBought1000Times)return 77;
        if(logLiftBought100Times)return 7;
        if(logLiftBought10Times)return 3;
        return 1;
    }

    /**
     * From the 500 tier up, the size grows with IncrementalLevel.TickPrestigeLevel: level 3 gives
     * (3+1)*50 = 200. The lower tiers give 10, 5, 2 or 1.
     */
    static long MicroTickBulkMax(){
        if(tickBought500Times||tickBought10000Times)return (IncrementalLevel.TickPrestigeLevel+1)*50;
        else if(tickBought100Times)return 10;
        else if(tickBought50Times)return 5;
        else if(tickBought25Times)return 2;
        else return 1;
    }

    /**
     * Bulk size for Infinity upgrades: 1, 5, 10, 100, 1000. At the top tier it is the whole
     * running count, which is what makes ClickUpgradeInfinity double that count.
     */
    static double InfinityBulkMax(){
        if(UpgradeInfinityBought100000Times)return InfinityUpgradeBought;
        if(UpgradeInfinityBought6250Times)return 1000;
        if(UpgradeInfinityBought250Times)return 100;
        if(UpgradeInfinityBought50Times)return 10;
        if(UpgradeInfinityBought10Times)return 5;
        return 1;
    }
    /**
     * Auto-click amount for new levels, by highest UP tier: 0, 1, 10, 100, 10000. At the top tier
     * it is 10000 * 10^(2^((Add1Clicks - 45000) / 3333)), computed in ReInfinite. The division is
     * done in double, so the amount grows smoothly. For example, 48333 clicks give 2^1 = 2 and
     * 10^2, so 1e6, and 51666 clicks give 2^2 = 4, so 1e4 * 1e4 = 1e8.
     */
    static ReInfinite AutoClicked(){
        if(Add1Clicked50000Times)return ReInfinite.multi(new ReInfinite(1e4),ReInfinite.power(new ReInfinite(10.0),ReInfinite.power(new ReInfinite(2.0),new ReInfinite((Add1Clicks-45e3)/3333))));
        if(Add1Clicked20000Times)return new ReInfinite(1e4);
        if(Add1Clicked10000Times)return new ReInfinite(1e2);
        if(Add1Clicked5000Times)return new ReInfinite(10.0);
        if(Add1Clicked1000Times)return new ReInfinite(1.0);
        return new ReInfinite(0.0);
    }

    /**
     * Auto-buy period from the highest tier bought, where 0 means disabled. The achievement text
     * divides it by 30 to show seconds, so 90 shows 3s and 151 shows 5s after integer division. 15
     * would give 0, so the top tier prints 0.5s directly instead.
     */
    static int AutoBuyRate(){
        if(TierBought10000Times)return 15;
        if(TierBought500Times)return 30;
        if(TierBought200Times)return 90;
        if(TierBought100Times)return 151;
        if(TierBought50Times)return 303;
        return 0;
    }

    /**
     * Each Title method wraps its heading with WrapTitle; the empty-string prefix only makes the
     * result a String.
     */
    static String GetStatisticTitle(){
        return ""+WrapTitle("STATISTICS");
    }
    /**
     * Builds the statistics page with <br /> breaks. Max score and both click counts always show.
     * Every other line appears only once its counter is above 0, so a new player sees three lines.
     */
    static String GetStatisticText(){
        String re = "Max Score: "+ maxEver.GetString(true) +"<br />";
        re += "AddLevel buttons clicked: "+ String.valueOf(AddLevelClicks) + " time(s) <br />";
        re += "UP buttons clicked: "+ String.valueOf(Add1Clicks) + " time(s) <br />";
        if(UpgradeTierClicks>0){
            re += "Tier upgrades bought: "+ String.valueOf(UpgradeTierClicks) + "<br />";
        }
        if(TickPrestigeClicks>0){
            re += "Tick prestige bought: "+ String.valueOf(TickPrestigeClicks) + "<br />";
        }
        if(TickUpgradeBought>0){
            re += "Tick upgrade bought: "+ String.valueOf(TickUpgradeBought) + "<br />";
        }
        if(logLiftBought>0){
            re += "Log lifts bought: "+ String.valueOf(logLiftBought) + "<br />";
        }
        if(InfinityUpgradeBought>0){
            // String.valueOf on the double prints forms like 15.0, and values of 1e7 or more in E
            // notation such as 1.0E7.
            re += "Infinity upgrade bought: "+ String.valueOf(InfinityUpgradeBought) + "<br />";
        }
        if(OperatorPrestigeBought>0){
            re += "Operator upgrade bought: "+ String.valueOf(OperatorPrestigeBought) + "<br />";
        }
        if(SawInfinityCount > 0){
            re += "Saw Infinity: "+ String.valueOf(SawInfinityCount) + " time(s) <br />";
        }
        return re;
    }

    static String GetAchievementTitle(){
        return ""+WrapTitle("ACHIEVEMENTS");
    }
    /**
     * Builds the achievements page as HTML between body tags, each line prefixed with
     * WrapBoolean's box. The Score, Added Levels and Clicked Up sections always show. The tier,
     * tick prestige, tick upgrade and Infinity sections appear only when their counter is above 0.
     */
    static String GetAchievementText(){
        String res = "";
        res+="<body><u>Score Related</u><br />";
        res+=WrapBoolean(reached1)+"Reach 1<br />";
        res+=WrapBoolean(reached42)+"Reach life<br />";
        res+=WrapBoolean(reached1337)+"Reach leet<br />";
        res+=WrapBoolean(reached1e308)+"Break infinity?<br />";
        res+=WrapBoolean(reachedmyADmax)+"Better than my AD<br />";
        res+=WrapBoolean(reached1ee250)+"Reach ee250<br />";
        res+=WrapBoolean(reached1eee23)+"Get enough for a new operator<br />";
        res+=WrapBoolean(reached1eeeee1)+"Get 5e!<br />";
        res+="<br />";
        res+="<u>Added Levels</u><br />";
        res+=WrapBoolean(AddLevelClicked100Times)+"100 times [bulk 5]<br />";
        res+=WrapBoolean(AddLevelClicked500Times)+"500 times [bulk 10]<br />";
        res+=WrapBoolean(AddLevelClicked1000Times)+"1 000 times [bulk 50]<br />";
        res+=WrapBoolean(AddLevelClicked2000Times)+"2 000 times [bulk 1T]<br />";
        res+=WrapBoolean(AddLevelClicked5000Times)+"5 000 times [bulk 1P]<br />";
        // The two top Add Level tiers are written out as words instead of BulkMax's 10^15 and
        // 10^12.
        if(AddLevelClicked5000Times)res+="Can bulk buy up to 1 Peta level(s) <br />";
        else if(AddLevelClicked2000Times)res+="Can bulk buy up to 1 Tera level(s) <br />";
        else res+="Can bulk buy up to "+ String.valueOf(BulkMax())+" level(s) <br />";
        res+="<br />";
        res+="<u>Clicked Up</u><br />";
        res+=WrapBoolean(Add1Clicked1000Times)+"1 000 times [auto 1]<br />";
        res+=WrapBoolean(Add1Clicked5000Times)+"5 000 times [auto 10]<br />";
        res+=WrapBoolean(Add1Clicked10000Times)+"10 000 times [auto 100]<br />";
        res+=WrapBoolean(Add1Clicked20000Times)+"20 000 times [auto 10k]<br />";
        res+=WrapBoolean(Add1Clicked50000Times)+"50 000 times [auto God]<br />";
        // AutoClicked builds a fresh value on each call, so at the top tier this line follows the
        // current Add1Clicks.
        res+="New levels comes auto-clicked "+AutoClicked().GetString()+" time(s)<br />";
        if(UpgradeTierClicks>0){
            res+="<br />";
            res+="<u>Tier bought</u><br />";
            res+=WrapBoolean(TierBought50Times)+"50 times [auto 10]<br />";
            res+=WrapBoolean(TierBought100Times)+"100 times [auto 5]<br />";
            res+=WrapBoolean(TierBought200Times)+"200 times [auto 3]<br />";
            res+=WrapBoolean(TierBought500Times)+"500 times [auto 1]<br />";
            res+=WrapBoolean(TierBought10000Times)+"10 000 times [auto 0.5]<br />";
            // The tests run in this order so that a 0 rate reads as disabled and the 15 rate never
            // prints 0s.
            if(AutoBuyRate()==0)res+="AutoBuy is disabled<br />";
            else if(TierBought10000Times)res+="Level Added/Upgraded every 0.5s<br />";
            else res+="Level Added/Upgraded every "+(AutoBuyRate()/30)+"s<br />";
        }
        if(TickPrestigeClicks>0){
            res+="<br />";
            res+="<u>Tick prestige bought</u><br />";
            res+=WrapBoolean(tickBought25Times)+"25 times [bulk 2]<br />";
            res+=WrapBoolean(tickBought50Times)+"50 times [bulk 5]<br />";
            res+=WrapBoolean(tickBought100Times)+"100 times [bulk 10]<br />";
            res+=WrapBoolean(tickBought500Times)+"500 times [bulk 50]<br />";
            res+=WrapBoolean(tickBought10000Times)+"10 000 times [God Tick]<br />";
            res+="Can bulk buy up to "+ String.valueOf(MicroTickBulkMax())+ " Tick Prestige(s)<br />";
            if(tickBought10000Times) {
                // God tick power is 1.05 raised to IncrementalLevel.MicroTickPrestigeLevel; for
                // example, level 20 gives about 2.65.
                res+="God tick raises the tick power to the power of "+
                        ReInfinite.power(new ReInfinite(1.05), new ReInfinite(IncrementalLevel.MicroTickPrestigeLevel)).GetString(true)+"<br />";
                // Free ticks are the whole part of log10(TickPrestigeClicks / 1000). 10000
                // purchases give 1, 99999 still give 1, and 100000 give 2.
                res+="God tick also gives "+String.valueOf((int) Math.log10(TickPrestigeClicks/1000.0))+" free ticks on reset!<br />";
            }
            else res+="God tick is unavailable<br />";
        }
        if(TickUpgradeBought>0){
            res+="<br />";
            res+="<u>Tick upgrade bought</u><br />";
            res+=WrapBoolean(tickUpgradeBought15Times)+"15 times [bulk 3]<br />";
            res+=WrapBoolean(tickUpgradeBought50Times)+"50 times [bulk 7]<br />";
            res+=WrapBoolean(tickUpgradeBought100Times)+"100 times [bulk 77]<br />";
            res+=WrapBoolean(tickUpgradeBought500Times)+"500 times [bulk 777]<br />";
            res+=WrapBoolean(tickUpgradeBought10000Times)+"10 000 times [bulk Animal]<br />";
            res+="Can bulk buy up to "+ String.valueOf(TickUpgradeBulkMax())+" Tick upgrade(s)<br />";
        }
        if(InfinityUpgradeBought>0){
            res+="<br />";
            res+="<u>Infinity upgrade bought</u><br />";
            res+=WrapBoolean(UpgradeInfinityBought10Times)+"10 times [bulk 5]<br />";
            res+=WrapBoolean(UpgradeInfinityBought50Times)+"50 times [bulk 10]<br />";
            res+=WrapBoolean(UpgradeInfinityBought250Times)+"250 times [bulk 100]<br />";
            res+=WrapBoolean(UpgradeInfinityBought6250Times)+"6 250 times [bulk 1k]<br />";
            res+=WrapBoolean(UpgradeInfinityBought100000Times)+"100 000 times [bulk double]<br />";
            // InfinityBulkMax returns a double, so this prints forms such as 5.0.
            res+="Can bulk buy up to "+ String.valueOf(InfinityBulkMax())+" Infinity upgrade(s)<br />";
        }
        res+="<br />";
        res+=WrapBoolean(CuriousGamer)+"What is that for?<br />";
        res+=WrapBoolean(BrokeMantissa)+"The number on the left of e make no sense<br />";
        res+=WrapBoolean(BrokeExponent)+"The number on the right of e make no sense<br />";
        res+="</body>";
        return res;
    }

    static String GetSecretAchievementTitle(){
        return ""+WrapTitle("SECRET ACHIEVEMENTS");
    }
    /**
     * Lists only the secret achievements already earned, so every line carries the [x] box. Items
     * are joined with plain newlines, which are not turned into <br /> here, and the result is an
     * empty string when none are earned.
     */
    static String GetSecretAchievementText(){
        String res = "";

        if(EarlyBird){
            res += ""+"\n";
            res += WrapBoolean(EarlyBird)+"Started playing in the beta version";
        }
        if(SpeakingGamer){
            res += ""+"\n";
            res += WrapBoolean(SpeakingGamer)+"Contacted the developer with the secret code";
        }
        if(FinishedDog){
            res += ""+"\n";
            res += WrapBoolean(FinishedDog)+"Completed the dog Game play";
        }
        if(FinishedCat){
            res += ""+"\n";
            res += WrapBoolean(FinishedCat)+"Completed the cat Game play";
        }
        if(Completed0_4){
            res += ""+"\n";
            res += WrapBoolean(Completed0_4)+"Completed the game version 0.4";
        }
        if(Completed0_5){
            res += ""+"\n";
            res += WrapBoolean(Completed0_5)+"Completed the game version 0.5";
        }
        if(Sorry){
            res += ""+"\n";
            res += WrapBoolean(Sorry)+"Something awful happened to your game";
        }
        if(DiscordNerd){
            res += ""+"\n";
            res += WrapBoolean(DiscordNerd)+"You nerd";
        }
        if(GaveMoney){
            res += ""+"\n";
            res += WrapBoolean(GaveMoney)+"Donator";
        }
        if(HeviGod){
            res += ""+"\n";
            res += WrapBoolean(HeviGod)+"Creator of Antimatter Dimensions";
        }
        if(LeetBoolean){
            res += ""+"\n";
            res += WrapBoolean(LeetBoolean)+"Such a haxor ( \u0361\u00b0 \u035c\u0296 \u0361\u00b0)";
        }

        if(DumbImport){
            res += ""+"\n";
            res += WrapBoolean(DumbImport)+"That was not smart \u0ca0_\u0ca0";
        }
        if(ImportedPie){
            res += ""+"\n";
            res += WrapBoolean(ImportedPie)+"3.141592653589793238462643383279502";
        }
        if(ImportedLife){
            res += ""+"\n";
            res += WrapBoolean(ImportedLife)+"The Hitchhiker's Guide to the Galaxy";
        }
        if(Add1Clicked60000Times){
            res += ""+"\n";
            res += WrapBoolean(Add1Clicked60000Times)+"Broken fingers";
        }
        if(Completed_Idle42){
            res += ""+"\n";
            res += WrapBoolean(Completed_Idle42)+"Completed idle 42! +5000 clicks";
        }
        return res;
    }

    static String GetMiscellaneousTitle(){
        return ""+WrapTitle("MISCELLANEOUS");
    }
    /**
     * Collects the current game state, quotes and thanks with newline separators. At the end it
     * replaces every newline, including those from WrapTitle, with <br />.
     */
    static String GetMiscellaneousText(){
        String res = "";
        res+= ( "You started playing at version : " + MainActivity.InitialGameVersion + "\n");
        res+= ( "Current game version : " + MainActivity.GameVersion + "\n");
        res += "Current Tick level :" + IncrementalLevel.MicroTickPrestigeLevel+ "\n";
        res += "Current Tick Upgrade level :" + IncrementalLevel.TickPrestigeLevel+ "\n";
        res += "Current Tick Base multi :" + IncrementalLevel.TickSpeedMulti.GetString(true)+ "\n";
        res += "Current Infinity level :" + ReInfinite.UnlockedHeight+ "\n";
        res += "Current Operator level :" + IncrementalLevel.OperatorPrestigeLevel+ "\n";
        // Ticks per second by long division: UpdatePeriod 1 gives 1000 / 33 = 30, and UpdatePeriod
        // 2 gives 1000 / 66 = 15. An UpdatePeriod of 0 would throw ArithmeticException.
        res += "Current Tick/s :" + (1000L/(IncrementalLevel.UpdatePeriod*33L))+ "\n";
        res += "Current Tick Power :" + IncrementalLevel.MicroTickPrestigeMulti.GetString(true)+ "\n";
        res += "Previous Tier Power :" + IncrementalLevel.ptierMulti.GetString(true)+ "\n";
        res += "Tier Power Upgraded:" + IncrementalLevel.tierMulti.GetString(true)+ "\n";
        res += "Infinity is:" + new ReInfiniteFree(1.0,308.25,ReInfinite.UnlockedHeight+1.0).GetString()+ "\n";
        // Indexes IncrementalLevel.Operator by the current operator level, so that level must be a
        // valid index there.
        res += "Current Operator is:" + IncrementalLevel.Operator.get(IncrementalLevel.OperatorPrestigeLevel)+ "\n";
        res += "\nQuotes of the current update : \n\n"+Quote1+"\n" +
                "&#160;&#160;&#160;&#160;&#160;&#160;&#160;-" +Quotee1+"\n" +
                "\n"+Quote2+"\n" +
                "&#160;&#160;&#160;&#160;&#160;&#160;&#160;-" +Quotee2+"\n" +
                "" + "";
        res += "\nRandom word of the update Sausage\n";
        res += "\n\nSpecial Thanks to\n"+WrapTitle("My wife")+"\nWho supports me greatly!!!!!!\n";

        res += "\n\nSpecial Thanks to\n"+WrapTitle("PlayerAlpha")+"\nWho helped me fix the save issue!!!!!\n";
        res += "\n\nSpecial Thanks to\n"+WrapTitle("PlayerBeta") + "\nMy first donator!!!!!\n";
        res += "\n\nSpecial Thanks to\n"+WrapTitle("PlayerGamma")+"\nWho wrote the help page!!!!!\n";

        res += "\n\nSpecial Thanks to\n"+WrapTitle("PlayerDelta")+"\nFor a secret achievement idea\n";
        res = res.replace("\n","<br />");
        return res;
    }

    /**
     * Surrounds a heading with ---= and =--- markers on its own line.
     */
    private static String WrapTitle(String Title){
        return "\n---= "+Title+" =---\n";
    }
    /**
     * Returns the checked or empty box prefix, each with a trailing space.
     */
    private static String WrapBoolean(boolean b){
        if(b){
            return "[x] ";
        } else {
            return "[ ] ";
        }
    }

    /**
     * Reads every counter and flag. If the older AchievementFile.txt still exists in the app's
     * files directory, its values are read with LoadAchievementsBak and written straight into the
     * FileManager format, then the old file is deleted. The migration therefore happens once, and
     * the new save is not read in that call. Otherwise an empty save string leaves all fields
     * untouched.
     */
    static void LoadAchievements( Context context ,FileManager Save){
        File AchievementFile = new File(context.getFilesDir() + "/"+"AchievementFile"+".txt");
        if(AchievementFile.exists()){
            //we need to do a transition to the new system

            LoadAchievementsBak(context);//Use old load
            SaveAchievements(context,Save);//but save into the new one

            AchievementFile.delete();//And destroy the old file
            return;
        }
        String Savestring=Save.GetString();
        if(Savestring.isEmpty()){
            return;
        }
        // Each line holds one value at a fixed index that matches the order of vars in
        // SaveAchievements. String.split drops trailing empty strings, so the final newline
        // written by the saver adds no extra element.
        String[] Savelines=Savestring.split("\n");
        // Fields are assigned in order, so a missing or unparseable line, such as in a save with
        // fewer lines, stops loading at that point. Earlier fields keep their loaded values, and
        // later ones keep whatever they held before the call.
        try {
            AddLevelClicks = Long.valueOf(Savelines[0]);
            Add1Clicks = Long.valueOf(Savelines[1]);
            // Boolean.valueOf yields true only for the text true, ignoring case, and false for
            // anything else, so a misplaced line reads as false without failing. The Long and
            // Double parsers throw instead.
            AddLevelClicked100Times = Boolean.valueOf(Savelines[2]);
            AddLevelClicked500Times = Boolean.valueOf(Savelines[3]);
            AddLevelClicked1000Times = Boolean.valueOf(Savelines[4]);
            AddLevelClicked2000Times = Boolean.valueOf(Savelines[5]);
            Add1Clicked1000Times = Boolean.valueOf(Savelines[6]);
            Add1Clicked5000Times = Boolean.valueOf(Savelines[7]);
            Add1Clicked10000Times = Boolean.valueOf(Savelines[8]);
            Add1Clicked20000Times = Boolean.valueOf(Savelines[9]);
            OperatorPrestige = Boolean.valueOf(Savelines[10]);
            CuriousGamer = Boolean.valueOf(Savelines[11]);
            SpeakingGamer = Boolean.valueOf(Savelines[12]);
            BrokeMantissa = Boolean.valueOf(Savelines[13]);
            Completed0_4 = Boolean.valueOf(Savelines[14]);
            EarlyBird = Boolean.valueOf(Savelines[15]);
            Sorry = Boolean.valueOf(Savelines[16]);
            DiscordNerd = Boolean.valueOf(Savelines[17]);
            GaveMoney = Boolean.valueOf(Savelines[18]);
            HeviGod = Boolean.valueOf(Savelines[19]);
            UpgradeTierClicks = Long.valueOf(Savelines[20]);
            TickPrestigeClicks = Long.valueOf(Savelines[21]);
            itDidntHappen = Boolean.valueOf(Savelines[22]);
            TierBought50Times = Boolean.valueOf(Savelines[23]);
            TierBought100Times = Boolean.valueOf(Savelines[24]);
            TierBought200Times = Boolean.valueOf(Savelines[25]);
            TierBought500Times = Boolean.valueOf(Savelines[26]);
            tickBought25Times = Boolean.valueOf(Savelines[27]);
            tickBought50Times = Boolean.valueOf(Savelines[28]);
            tickBought100Times = Boolean.valueOf(Savelines[29]);
            tickBought500Times = Boolean.valueOf(Savelines[30]);
            SawInfinityCount = Long.valueOf(Savelines[31]);
            brokenGame = Boolean.valueOf(Savelines[32]);
            LeetBoolean = Boolean.valueOf(Savelines[33]);
            DumbImport = Boolean.valueOf(Savelines[34]);
            ImportedPie = Boolean.valueOf(Savelines[35]);
            AddLevelClicked5000Times = Boolean.valueOf(Savelines[36]);
            Add1Clicked50000Times = Boolean.valueOf(Savelines[37]);
            TierBought10000Times = Boolean.valueOf(Savelines[38]);
            tickBought10000Times = Boolean.valueOf(Savelines[39]);
            UpgradeInfinityBought10Times = Boolean.valueOf(Savelines[40]);
            UpgradeInfinityBought50Times = Boolean.valueOf(Savelines[41]);
            UpgradeInfinityBought250Times = Boolean.valueOf(Savelines[42]);
            UpgradeInfinityBought6250Times = Boolean.valueOf(Savelines[43]);
            UpgradeInfinityBought100000Times = Boolean.valueOf(Savelines[44]);
            InfinityUpgradeBought = Double.valueOf(Savelines[45]);
            tickUpgradeBought15Times = Boolean.valueOf(Savelines[46]);
            tickUpgradeBought50Times = Boolean.valueOf(Savelines[47]);
            tickUpgradeBought100Times = Boolean.valueOf(Savelines[48]);
            tickUpgradeBought500Times = Boolean.valueOf(Savelines[49]);
            tickUpgradeBought10000Times = Boolean.valueOf(Savelines[50]);
            TickUpgradeBought = Long.valueOf(Savelines[51]);
            OperatorPrestigeBought = Long.valueOf(Savelines[52]);
            BrokeExponent = Boolean.valueOf(Savelines[53]);
            ImportedLife = Boolean.valueOf(Savelines[54]);
            Add1Clicked60000Times = Boolean.valueOf(Savelines[55]);
            logLiftBought10Times = Boolean.valueOf(Savelines[56]);
            logLiftBought100Times = Boolean.valueOf(Savelines[57]);
            logLiftBought1000Times = Boolean.valueOf(Savelines[58]);
            logLiftBought10000Times = Boolean.valueOf(Savelines[59]);
            logLiftBought1000000Times = Boolean.valueOf(Savelines[60]);
            logLiftBought = Long.valueOf(Savelines[61]);
            reached1 = Boolean.valueOf(Savelines[62]);
            reached42 = Boolean.valueOf(Savelines[63]);
            reached1337 = Boolean.valueOf(Savelines[64]);
            reached1e308= Boolean.valueOf(Savelines[65]);
            reachedmyADmax= Boolean.valueOf(Savelines[66]);
            reached1ee250= Boolean.valueOf(Savelines[67]);
            reached1eee23= Boolean.valueOf(Savelines[68]);
            reached1eeeee1= Boolean.valueOf(Savelines[69]);
            reached1f10= Boolean.valueOf(Savelines[70]);
            reached1f1k= Boolean.valueOf(Savelines[71]);
            reached1f1m= Boolean.valueOf(Savelines[72]);
            reached1f1b= Boolean.valueOf(Savelines[73]);
            // maxEver is read back from one line as mantissa, exponent and Expheight in that
            // order, so maxEver.SaveVal must produce that comma-separated form. The limit of 3
            // keeps any further commas in the last part, and fewer than three parts throws into
            // the catch.
            String[] parts=(Savelines[74].split(",",3));
            maxEver.mantissa= Double.valueOf(parts[0]);
            maxEver.exponent= Double.valueOf(parts[1]);
            maxEver.Expheight= Double.valueOf(parts[2]);
            OperatorPrestigeBought2Times = Boolean.valueOf(Savelines[75]);
            OperatorPrestigeBought3Times = Boolean.valueOf(Savelines[76]);
            OperatorPrestigeBought5Times = Boolean.valueOf(Savelines[77]);
            OperatorPrestigeBought7Times = Boolean.valueOf(Savelines[78]);
            OperatorPrestigeBought11Times = Boolean.valueOf(Savelines[79]);
            OperatorPrestigeBought13Times = Boolean.valueOf(Savelines[80]);
            OperatorPrestigeBought17Times = Boolean.valueOf(Savelines[81]);
            OperatorPrestigeBought19Times = Boolean.valueOf(Savelines[82]);
            OperatorPrestigeBought23Times = Boolean.valueOf(Savelines[83]);
            OperatorPrestigeBought29Times = Boolean.valueOf(Savelines[84]);
            FinishedCat = Boolean.valueOf(Savelines[85]);
            FinishedDog = Boolean.valueOf(Savelines[86]);
            Completed0_5 = Boolean.valueOf(Savelines[87]);
            Completed_Idle42 = Boolean.valueOf(Savelines[88]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Writes 89 values, indices 0 to 88, one per line, in the exact order LoadAchievements reads
     * them. A new value must take the same position in both methods, and placing it at the end
     * keeps shorter saves loading up to their last line. Nothing is written while
     * ListOfAwesome.MagicFlag is set.
     */
    static void SaveAchievements( Context context ,FileManager Save) {
        if(ListOfAwesome.MagicFlag)return;
        StringBuilder ToSave = new StringBuilder();
        ArrayList<String> vars=new ArrayList<>();
        vars.add(String.valueOf(AddLevelClicks));
        vars.add(String.valueOf(Add1Clicks));
        vars.add(String.valueOf(AddLevelClicked100Times));
        vars.add(String.valueOf(AddLevelClicked500Times));
        vars.add(String.valueOf(AddLevelClicked1000Times));
        vars.add(String.valueOf(AddLevelClicked2000Times));
        vars.add(String.valueOf(Add1Clicked1000Times));
        vars.add(String.valueOf(Add1Clicked5000Times));
        vars.add(String.valueOf(Add1Clicked10000Times));
        vars.add(String.valueOf(Add1Clicked20000Times));
        vars.add(String.valueOf(OperatorPrestige));
        vars.add(String.valueOf(CuriousGamer));
        vars.add(String.valueOf(SpeakingGamer));
        vars.add(String.valueOf(BrokeMantissa));
        vars.add(String.valueOf(Completed0_4));
        vars.add(String.valueOf(EarlyBird));
        vars.add(String.valueOf(Sorry));
        vars.add(String.valueOf(DiscordNerd));
        vars.add(String.valueOf(GaveMoney));
        vars.add(String.valueOf(HeviGod));
        vars.add(String.valueOf(UpgradeTierClicks));
        vars.add(String.valueOf(TickPrestigeClicks));
        vars.add(String.valueOf(itDidntHappen));
        vars.add(String.valueOf(TierBought50Times));
        vars.add(String.valueOf(TierBought100Times));
        vars.add(String.valueOf(TierBought200Times));
        vars.add(String.valueOf(TierBought500Times));
        vars.add(String.valueOf(tickBought25Times));
        vars.add(String.valueOf(tickBought50Times));
        vars.add(String.valueOf(tickBought100Times));
        vars.add(String.valueOf(tickBought500Times));
        vars.add(String.valueOf(SawInfinityCount));
        vars.add(String.valueOf(brokenGame));
        vars.add(String.valueOf(LeetBoolean));
        vars.add(String.valueOf(DumbImport));
        vars.add(String.valueOf(ImportedPie));
        vars.add(String.valueOf(AddLevelClicked5000Times));
        vars.add(String.valueOf(Add1Clicked50000Times));
        vars.add(String.valueOf(TierBought10000Times));
        vars.add(String.valueOf(tickBought10000Times));
        vars.add(String.valueOf(UpgradeInfinityBought10Times));
        vars.add(String.valueOf(UpgradeInfinityBought50Times));
        vars.add(String.valueOf(UpgradeInfinityBought250Times));
        vars.add(String.valueOf(UpgradeInfinityBought6250Times));
        vars.add(String.valueOf(UpgradeInfinityBought100000Times));
        vars.add(String.valueOf(InfinityUpgradeBought));
        vars.add(String.valueOf(tickUpgradeBought15Times));
        vars.add(String.valueOf(tickUpgradeBought50Times));
        vars.add(String.valueOf(tickUpgradeBought100Times));
        vars.add(String.valueOf(tickUpgradeBought500Times));
        vars.add(String.valueOf(tickUpgradeBought10000Times));
        vars.add(String.valueOf(TickUpgradeBought));
        vars.add(String.valueOf(OperatorPrestigeBought));
        vars.add(String.valueOf(BrokeExponent));
        vars.add(String.valueOf(ImportedLife));
        vars.add(String.valueOf(Add1Clicked60000Times));
        vars.add(String.valueOf(logLiftBought10Times));
        vars.add(String.valueOf(logLiftBought100Times));
        vars.add(String.valueOf(logLiftBought1000Times));
        vars.add(String.valueOf(logLiftBought10000Times));
        vars.add(String.valueOf(logLiftBought1000000Times));
        vars.add(String.valueOf(logLiftBought));
        vars.add(String.valueOf(reached1));
        vars.add(String.valueOf(reached42));
        vars.add(String.valueOf(reached1337));
        vars.add(String.valueOf(reached1e308));
        vars.add(String.valueOf(reachedmyADmax));
        vars.add(String.valueOf(reached1ee250));
        vars.add(String.valueOf(reached1eee23));
        vars.add(String.valueOf(reached1eeeee1));
        vars.add(String.valueOf(reached1f10));
        vars.add(String.valueOf(reached1f1k));
        vars.add(String.valueOf(reached1f1m));
        vars.add(String.valueOf(reached1f1b));
        vars.add(maxEver.SaveVal());
        vars.add(String.valueOf(OperatorPrestigeBought2Times));
        vars.add(String.valueOf(OperatorPrestigeBought3Times));
        vars.add(String.valueOf(OperatorPrestigeBought5Times));
        vars.add(String.valueOf(OperatorPrestigeBought7Times));
        vars.add(String.valueOf(OperatorPrestigeBought11Times));
        vars.add(String.valueOf(OperatorPrestigeBought13Times));
        vars.add(String.valueOf(OperatorPrestigeBought17Times));
        vars.add(String.valueOf(OperatorPrestigeBought19Times));
        vars.add(String.valueOf(OperatorPrestigeBought23Times));
        vars.add(String.valueOf(OperatorPrestigeBought29Times));
        vars.add(String.valueOf(FinishedCat));
        vars.add(String.valueOf(FinishedDog));
        vars.add(String.valueOf(Completed0_5));
        vars.add(String.valueOf(Completed_Idle42));

        // Every value, including the last, is followed by a newline; the loader's split ignores
        // the trailing one.
        for(int cc =0;cc<vars.size();cc++){
            ToSave.append(vars.get(cc));
            ToSave.append("\n");
        }
        Save.SaveString(ToSave.toString());
    }
    /**
     * Reads the first 32 values, in the same order as the start of the current format, one per
     * line from AchievementFile.txt. At end of file readLine returns null: Long.valueOf(null)
     * throws NumberFormatException, which the last handler catches, while Boolean.valueOf(null)
     * gives false. Fields read before a failure keep their new values.
     */
    private static void LoadAchievementsBak( Context context ){
        // try-with-resources closes the FileReader on every exit path, including the exception
        // paths.
        try (FileReader fileReader=new FileReader(context.getFilesDir() + "/"+"AchievementFile"+".txt")) {
            BufferedReader Saves =new BufferedReader(fileReader);
            AddLevelClicks = Long.valueOf(Saves.readLine());
            Add1Clicks = Long.valueOf(Saves.readLine());
            AddLevelClicked100Times = Boolean.valueOf(Saves.readLine());
            AddLevelClicked500Times = Boolean.valueOf(Saves.readLine());
            AddLevelClicked1000Times = Boolean.valueOf(Saves.readLine());
            AddLevelClicked2000Times = Boolean.valueOf(Saves.readLine());

            Add1Clicked1000Times = Boolean.valueOf(Saves.readLine());
            Add1Clicked5000Times = Boolean.valueOf(Saves.readLine());
            Add1Clicked10000Times = Boolean.valueOf(Saves.readLine());
            Add1Clicked20000Times = Boolean.valueOf(Saves.readLine());

            OperatorPrestige = Boolean.valueOf(Saves.readLine());
            CuriousGamer = Boolean.valueOf(Saves.readLine());
            SpeakingGamer = Boolean.valueOf(Saves.readLine());
            BrokeMantissa = Boolean.valueOf(Saves.readLine());

            Completed0_4 = Boolean.valueOf(Saves.readLine());
            EarlyBird = Boolean.valueOf(Saves.readLine());
            Sorry = Boolean.valueOf(Saves.readLine());
            DiscordNerd = Boolean.valueOf(Saves.readLine());
            GaveMoney = Boolean.valueOf(Saves.readLine());
            HeviGod = Boolean.valueOf(Saves.readLine());
            UpgradeTierClicks = Long.valueOf(Saves.readLine());
            TickPrestigeClicks = Long.valueOf(Saves.readLine());
            itDidntHappen = Boolean.valueOf(Saves.readLine());
            TierBought50Times = Boolean.valueOf(Saves.readLine());
            TierBought100Times = Boolean.valueOf(Saves.readLine());
            TierBought200Times = Boolean.valueOf(Saves.readLine());
            TierBought500Times = Boolean.valueOf(Saves.readLine());
            tickBought25Times = Boolean.valueOf(Saves.readLine());
            tickBought50Times = Boolean.valueOf(Saves.readLine());
            tickBought100Times = Boolean.valueOf(Saves.readLine());
            tickBought500Times = Boolean.valueOf(Saves.readLine());
            SawInfinityCount = Long.valueOf(Saves.readLine());
            fileReader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Clears the progress counters, tier flags and score milestones, plus FinishedCat, FinishedDog
     * and Completed_Idle42, and gives maxEver a fresh zero value. Flags not named here keep their
     * values, such as CuriousGamer, BrokeMantissa, SpeakingGamer, the import flags, Completed0_4,
     * Completed0_5 and the operator count flags.
     */
    static void reset() {

        AddLevelClicks = 0;
        Add1Clicks = 0;
        AddLevelClicked100Times = false;
        AddLevelClicked500Times = false;
        AddLevelClicked1000Times = false;
        AddLevelClicked2000Times = false;

        Add1Clicked1000Times = false;
        Add1Clicked5000Times = false;
        Add1Clicked10000Times = false;
        Add1Clicked20000Times = false;

        UpgradeTierClicks = 0;
        TickPrestigeClicks = 0;
        TierBought50Times = false;
        TierBought100Times = false;
        TierBought200Times = false;
        TierBought500Times = false;
        tickBought25Times = false;
        tickBought50Times = false;
        tickBought100Times = false;
        tickBought500Times = false;
        SawInfinityCount = 0;

        AddLevelClicked5000Times = false;
        Add1Clicked50000Times = false;
        TierBought10000Times = false;
        tickBought10000Times = false;
        UpgradeInfinityBought10Times=false;
        UpgradeInfinityBought50Times=false;
        UpgradeInfinityBought250Times=false;
        UpgradeInfinityBought6250Times=false;
        UpgradeInfinityBought100000Times=false;
        InfinityUpgradeBought=0.0;

        tickUpgradeBought15Times=false;
        tickUpgradeBought50Times=false;
        tickUpgradeBought100Times=false;
        tickUpgradeBought500Times=false;
        tickUpgradeBought10000Times=false;
        TickUpgradeBought=0;
        OperatorPrestigeBought=0;
        BrokeExponent = false;

        logLiftBought10Times=false;
        logLiftBought100Times=false;
        logLiftBought1000Times=false;
        logLiftBought10000Times=false;
        logLiftBought1000000Times=false;
        logLiftBought=0;

        Add1Clicked60000Times=false;
        reached1 = false;
        reached42 = false;
        reached1337 = false;
        reached1e308 = false;
        reachedmyADmax = false;
        reached1ee250 = false;
        reached1eee23 = false;
        reached1eeeee1 = false;
        reached1f10=false;
        reached1f1k=false;
        reached1f1m=false;
        reached1f1b=false;
        // A new object rather than an in-place change, so any other reference to the old maxEver
        // still sees the old value.
        maxEver = new ReInfiniteFree(0.0);
        FinishedCat = false;
        FinishedDog = false;
        Completed_Idle42 = false;
    }
    /**
     * Overwrites AchievementFile.txt with a single empty line, then clears only the fields the
     * older format stored. If the file cannot be opened, the error is printed and the fields are
     * still cleared.
     */
    void resetBak( Context context ){
        File AchievementSaveFile = new File(context.getFilesDir(),"AchievementFile"+".txt");
        PrintWriter Save = null;
        try {
            Save = new PrintWriter(AchievementSaveFile);
            Save.println("");
        } catch ( FileNotFoundException e) {
            e.printStackTrace();
        }
        finally
        {
            // Save stays null when the PrintWriter could not be created, so it is closed only when
            // it exists.
            if ( Save != null )
                Save.close();
        }
        AddLevelClicks = 0;
        Add1Clicks = 0;
        AddLevelClicked100Times = false;
        AddLevelClicked500Times = false;
        AddLevelClicked1000Times = false;
        AddLevelClicked2000Times = false;

        Add1Clicked1000Times = false;
        Add1Clicked5000Times = false;
        Add1Clicked10000Times = false;
        Add1Clicked20000Times = false;

        UpgradeTierClicks = 0;
        TickPrestigeClicks = 0;
        TierBought50Times = false;
        TierBought100Times = false;
        TierBought200Times = false;
        TierBought500Times = false;
        tickBought25Times = false;
        tickBought50Times = false;
        tickBought100Times = false;
        tickBought500Times = false;
        SawInfinityCount = 0;
    }

    /**
     * Every unlock in this class ends here. The message is appended to
     * MainActivity.listOfAchievements, and this class never removes entries from it.
     */
    public static void LaunchAchievement(String toast) {
        MainActivity.listOfAchievements.add(toast);
    }

    /**
     * Maps a positive double to a long that keeps the order of magnitudes: log10 of the value
     * times 10^12, truncated, plus 1, with the cast applied before the addition. Example: 1000
     * gives 3 * 10^12 + 1. A value of 0 gives -Infinity, which casts to Long.MIN_VALUE. A negative
     * value gives NaN, which casts to 0, so the result is 1.
     */
    static long submitScore(double va) {
    //this will convert to a long score
        va=Math.log10(va);
        va*=1e12;
        return (long) va+1;
    }
    /**
     * Packs the value into one long ordered by Expheight, then exponent, then mantissa. The
     * mantissa keeps two decimals in the last three digits, and the other two fields become
     * round(log10(x) * 10000) + 1, with 0 staying 0. Example: mantissa 4.2, exponent 100,
     * Expheight 0 give 420, 20001 and 0, so 20001 * 1000 + 420 = 20001420. The ordering holds
     * while mante stays under 1000 and expone2 under 10^7.
     */
    static long submitScore(ReInfiniteFree a) {

        long  mante=Math.round(a.mantissa*100);
        long  exponen;
        if(a.Expheight != 0){
            exponen = Math.round(Math.log10(a.Expheight) * 10000) + 1;
        }
        else{
             exponen=0;
        }
        long  expone2=0;

        if(a.exponent !=0){
            expone2 = Math.round(Math.log10(a.exponent)*10000) + 1;
        }
        return ((exponen*10000000)+expone2)*1000+mante;
        //           ^Expheight           ^exponent           ^mantissa
    }

    /**
     * Returns Levels unchanged unless it exceeds cheatThreshold. A value of 1000000000001 sets
     * mySettings.Cheater and throws DumbassInAction, while exactly 10^12 is returned.
     */
    static long submitScore(long Levels,long Prestige) throws DumbassInAction {
        if(Levels>cheatThreshold){
            mySettings.Cheater=true;
            throw new DumbassInAction("Dumbass cheated");
        }
        return Levels;
    }
    /**
     * Passes the level count through with no threshold check.
     */
    static long submitScore(long Levels) {
        return Levels;
    }
    /**
     * A checked exception, so callers of the two-argument submitScore must catch or declare it. It
     * only carries a message.
     */
    static class DumbassInAction extends Exception{
        DumbassInAction(String ret){
            super(ret);
        }
    }
}
