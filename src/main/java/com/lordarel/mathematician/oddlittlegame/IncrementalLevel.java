/*
 * Keeps a chain of levels in LevelList. On each Update every level grows the one below it by the
 * operator chosen by OperatorPrestigeLevel: add, multiply, power, or a power of ten. Level 0, the
 * mother level, is the amount every price is checked against. Buying has two steps: the predictor
 * methods move a shadow state held in the T-prefixed fields for about 10 ms per call, resuming on
 * the next call until a Reset flag restarts them from the committed state, and the Attempt methods
 * commit that state when the mother level exceeds the price. Each prestige layer commits its
 * prediction and then resets the layers beneath it through MicroTickReset.
 */
package com.lordarel.mathematician.oddlittlegame;

import java.util.ArrayList;

/**
 * One rung of the level chain; an instance holds only its own value and index, and everything else
 * is shared static state.
 */
public class IncrementalLevel {
    /**
     * Amount held by this level; Update grows it from the level above, and for level 0 it is the
     * balance compared with every price.
     */
    ReInfinite myVal;
    /**
     * Index set at construction: 0 for a level built into an empty list, otherwise maxLevel after
     * it is incremented.
     */
    int myLevel;
    boolean isVirtual = false;
    /**
     * Rebuilt each time a level is constructed while LevelList is empty, in the order plus, times,
     * arrow, then the two longer arrow forms.
     */
    static ArrayList<String> Operator; // calculated on first level creation
    // VARIABLES            //
    static ReInfinite tierPower = new ReInfinite(0);    // power of growth past level 999
    /**
     * Tiers passed; once above zero, UpUpgrade fills the list up to index 999, and MicroTickReset
     * may cap it by the infinity count.
     */
    static long tierLevel = 0; // level of groth (start at 0)
    /**
     * Rebuilt on every Update from level 998's value; it is set back to 1 whenever the list holds
     * fewer than MaxLevel levels.
     */
    static ReInfinite tierMulti = new ReInfinite(1);    // multiplier from the tier scaling
    /**
     * Same base as tierMulti but raised to ptierPower; Update applies it to levels above
     * ActiveLevel.
     */
    static ReInfinite ptierMulti = new ReInfinite(1);    // multiplier from the tier scaling
    /**
     * Power one tier behind tierPower: the predictor stores the old TtierPower here before
     * doubling it, so tierPower 4 comes with ptierPower 2.
     */
    static ReInfinite ptierPower = new ReInfinite(0);

    /**
     * Committed price of the next level purchase; AttemptUpUpgrade buys only when the mother level
     * exceeds it.
     */
    static ReInfiniteFree LevelCost = new ReInfiniteFree(1);    // cost of the next level
    /**
     * Growth factor of the level price: multiplied in per level in the additive mode, used as the
     * exponent in the others, and squared at index 998.
     */
    static ReInfiniteFree LevelStep = new ReInfiniteFree(20); // This rapidly expand the costs
    /**
     * Manual click: grows the highest level by one step of the current operator and counts the
     * click for achievements.
     */
    static void AugmentLast(){
        topLevel().Augment();
        MyAchievements.Add1Clicks++;
    }

    // MICROTICK PRESTIGE // Speed up the clicks               //
    static long TickPrestigeLevel = 0;
    /**
     * Micro tick levels bought. The first five only halve UpdatePeriod, from 32 to 1, and only
     * levels past 5 raise the multiplier, as TickSpeedMulti^(level - 5).
     */
    static long MicroTickPrestigeLevel = 0;
    /**
     * Price of the next micro tick level; in the additive mode each level squares it, so 16
     * becomes 256 and then 65536.
     */
    static ReInfiniteFree MicroTickPrestigeLevelCost = new ReInfiniteFree(16);// 1 / 16th of a second
    /**
     * Factor Update applies to each level's contribution: a multiplier in the additive mode and
     * part of the exponent in the other modes.
     */
    static ReInfinite MicroTickPrestigeMulti = new ReInfinite(1);
    /**
     * Base raised once per micro tick level past 5; starts at 2 and takes the tick upgrade
     * predictor's value on each tick level up.
     */
    static ReInfinite TickSpeedMulti = new ReInfinite(2);
    /**
     * Committed price of the next tick upgrade; OperatorPrestigeReset reloads it from the Fast or
     * Strong pair that matches the chosen path.
     */
    static ReInfiniteFree TickPrestigeLevelCost = new ReInfiniteFree(1 ,250 ,1);
    static ReInfiniteFree TickPrestigeLevelStep = new ReInfiniteFree(1 ,250);
    /**
     * Set by the level predictor once the price no longer changes when multiplied by its step;
     * single-level steps then stop and only tier jumps are tried.
     */
    static boolean TierBulkImmense = false;
    /**
     * Fast pair, loaded into the live tick price and step by OperatorPrestigeReset for paths 1 and
     * 3 and for any path other than 2 or 4.
     */
    static ReInfiniteFree TickPrestigeLevelCostFast = new ReInfiniteFree(1 ,250 ,1);
    static ReInfiniteFree TickPrestigeLevelStepFast = new ReInfiniteFree(1 ,125);
    /**
     * Strong pair, loaded for paths 2 and 4; setSpiritCost gives both pairs these values from
     * operator level 1 on.
     */
    static ReInfiniteFree TickPrestigeLevelCostStrong = new ReInfiniteFree(1 ,2000 ,1);
    static ReInfiniteFree TickPrestigeLevelStepStrong = new ReInfiniteFree(1 ,1000);
    /**
     * OperatorPrestigeReset treats 3 like 1 and 4 like 2, and outside the additive mode a tick
     * purchase asks for a choice until the path is at least 3.
     */
    static int SpiritAnimalPath = 0;
    // 0 is respect (to insure respec availability)
    // 1 is Fast Path, faster progression, lower bulk
    // 2 is Strong Path, slower progression, strong bulk
    static long UpdatePeriod = 32;// in 1 / 1000 of a second
    /**
     * Selects the operator of every growth rule: 0 adds, 1 multiplies, 2 raises to a power, 3
     * raises to a power of ten. Each level up resets everything below it.
     */
    static int OperatorPrestigeLevel = 0;
    /**
     * Price of the next operator level; OperatorPrestigeLevelUp sets its Expheight directly, to
     * 1000 for level 1 and 1e16 for level 2.
     */
    static ReInfiniteFree OperatorPrestigeLevelCost = new ReInfiniteFree(1, 10, 2);
    static ReInfiniteFree OperatorPrestigeLevelStep = new ReInfiniteFree(1,10,12);
    /**
     * Level price that infinity bonus progress restarts from: MicroTickReset loads LevelCost from
     * it, and UpUpgrade commits the predicted one only while the bonus is on.
     */
    static ReInfiniteFree IFBLevelCost = new ReInfiniteFree(1); // Level 0 cost in infinity bonus
    static ReInfiniteFree IFBLevelStep = new ReInfiniteFree(20); // Level 0 cost in infinity bonus
    /**
     * Predictor's candidate for IFBLevelCost: the shadow price reached at the last level still
     * inside the infinity bonus range.
     */
    private static ReInfiniteFree TIFBLevelCost = new ReInfiniteFree(1);
    private static ReInfiniteFree TIFBLevelStep = new ReInfiniteFree(20);
    static long LogLiftLevel = 0;
    static double BaseLevelStep = 20;


    /**
     * Appends itself to LevelList. A level built into an empty list resets maxLevel and
     * ActiveLevel to 0; each later one takes the next index and becomes the active level.
     */
    IncrementalLevel(){
        // An empty list means a fresh chain, so the operator symbols are rebuilt and the base
        // value is chosen from the infinity count and the operator level.
        if (LevelList.isEmpty()){
            Operator = new ArrayList<>();
            Operator.add("+");
            Operator.add("*");
            Operator.add("↑");
            Operator.add("↑10↑");
            Operator.add("↑10↑10↑");

            myLevel = 0;
            maxLevel = myLevel;
            ActiveLevel = maxLevel;
            // With exactly one infinity seen, the base starts like an upper level; otherwise
            // operator level 1 starts at 1 and every other case starts at 0.
            if (MyAchievements.SawInfinityCount == 1){
                myVal = DefaultValue();
            }
            else if (OperatorPrestigeLevel == 1){
                myVal = new ReInfinite(1);
            }
            else {
                myVal = new ReInfinite(0);
            }
        }
        else {
            // maxLevel is incremented before use, so after n levels built into a non-empty list
            // the newest has index n.
            ++maxLevel;
            myLevel = maxLevel;
            ActiveLevel = maxLevel;
            myVal = DefaultValue();
        }
        // Registration comes last, so the new instance becomes topLevel.
        LevelList.add(this);
    }

    /**
     * Start value of a rebuilt level. For operators 0 and 1 it equals that many Augment clicks
     * from 0 or from 1, e.g. 3 auto clicks give 3, or 1.0000005^3; operators 2 and 3 give 2, and
     * higher ones give 1.
     */
    private static ReInfinite DefaultValue(){
        if (OperatorPrestigeLevel == 0) return new ReInfinite(MyAchievements.AutoClicked());
        if (OperatorPrestigeLevel == 1) return ReInfinite.power(new ReInfinite(1.0000005),
                new ReInfinite(MyAchievements.AutoClicked()));
        if (OperatorPrestigeLevel == 2) return new ReInfinite(2);
        if (OperatorPrestigeLevel == 3) return new ReInfinite(2);
        return new ReInfinite(1);
    }

    /**
     * One click step matched to the operator: add 1, multiply by 1.0000005, or square for any
     * operator from 2 up.
     */
    private void Augment(){
        if (OperatorPrestigeLevel == 0){
            myVal.add(new ReInfinite(1));
        }
        else if (OperatorPrestigeLevel == 1){
            myVal.multi(new ReInfinite(1.0000005));
        }
        else {
            myVal.power(new ReInfinite(2));
        }
    }




    //////////////////// LEVEL UP //////////////////////
    static ReInfiniteFree getLevelCost(){
        // Price of the first level after a reset; both operator cases give 1.
        if (OperatorPrestigeLevel == 0) return new ReInfiniteFree(1);
        return new ReInfiniteFree(1);
    }
    static ReInfiniteFree getLevelStep(){
        // Step 20 multiplies the price per level in the additive mode; in the other modes the
        // predictor raises the price to this step, 4.
        if (OperatorPrestigeLevel == 0) return new ReInfiniteFree(20);
        return new ReInfiniteFree(4);
    }
    static ReInfiniteFree getTickCost(){
        // Micro tick price after tick and infinity resets, 16 in every mode.
        if (OperatorPrestigeLevel == 0) return new ReInfiniteFree(16);
        return new ReInfiniteFree(16);
    }
    /**
     * Reloads the Fast and Strong path prices for the current operator. At operator 1 the Fast
     * pair takes the Strong values, and for higher operators the pairs are left as they are.
     */
    static void setSpiritCost(){
        if (OperatorPrestigeLevel == 0){
            TickPrestigeLevelCostFast = new ReInfiniteFree(1 ,250 ,1);
            TickPrestigeLevelStepFast = new ReInfiniteFree(1 ,125);
            TickPrestigeLevelCostStrong = new ReInfiniteFree(1 ,2000 ,1);
            TickPrestigeLevelStepStrong = new ReInfiniteFree(1 ,1000);
        }
        else if ((OperatorPrestigeLevel == 1)) {
            TickPrestigeLevelCostFast = new ReInfiniteFree(1 ,2000 ,1);
            TickPrestigeLevelStepFast = new ReInfiniteFree(1 ,1000);
            TickPrestigeLevelCostStrong = new ReInfiniteFree(1 ,2000 ,1);
            TickPrestigeLevelStepStrong = new ReInfiniteFree(1 ,1000);

        }
    }

    /**
     * Amount added to the price before the multiplicative predictor raises it to the step; with
     * price 1 and step 4, the next price is (1 + 0.148698355)^4.
     */
    static ReInfiniteFree getLevelStepAdd(){
        if (OperatorPrestigeLevel == 0) return new ReInfiniteFree(0);
        return new ReInfiniteFree(.148698355);
    }
    /**
     * One tick. When the list is full, the tier multipliers are rebuilt from level 998. Then every
     * level i feeds level i - 1 in ascending order, so each level passes down the value it had
     * before it grows this tick.
     */
    static void Update(){
        int count = LevelList.size();
        // Tier scaling needs all MaxLevel levels; in the additive mode the base is level 998's
        // value raised to UpgradeDamper, 0.3, before tierPower is applied.
        if (LevelList.size() == MaxLevel){
            if (OperatorPrestigeLevel == 0){
                tierMulti = ReInfinite.power(LevelList.get(998).myVal, new ReInfinite(UpgradeDamper));
            }
            else if (OperatorPrestigeLevel == 1){
                tierMulti.SetTo(LevelList.get(998).myVal);
            }
            else {
                tierMulti.SetTo(LevelList.get(998).myVal);
            }
            // ptierMulti is built from the unraised base before tierMulti is raised in place, so
            // they end as base^tierPower and base^ptierPower.
            ptierMulti = new ReInfinite(tierMulti);
            tierMulti.power(tierPower);
            ptierMulti.power(ptierPower);
        }
        else {
            // Below a full list both multipliers are 1, so they leave the contributions unchanged.
            tierMulti = new ReInfinite(1);
            ptierMulti = new ReInfinite(1);
        }
        if (OperatorPrestigeLevel == 0) { ///////// PLUS ///////////////
            for (int i = 1; i < count; i++) {
                // Only index 999 falls outside this test and feeds in without tier scaling; levels
                // above ActiveLevel use ptierMulti and the rest use tierMulti.
                if (i < 999){
                    if (i > ActiveLevel){
                        LevelList.get(i - 1).myVal.add(ReInfinite.multi(LevelList.get(i).myVal,ptierMulti,MicroTickPrestigeMulti));
                    }
                    else {
                        LevelList.get(i - 1).myVal.add(ReInfinite.multi(LevelList.get(i).myVal,tierMulti,MicroTickPrestigeMulti));
                    }
                }
                else {
                    LevelList.get(i - 1).myVal.add(ReInfinite.multi(LevelList.get(i).myVal,MicroTickPrestigeMulti));
                }

            }
        }
        else if (OperatorPrestigeLevel == 1){ ///////// MULTI ///////////////
            // Multiplicative mode: the lower level is multiplied by the upper value raised to the
            // combined tick and tier factor, so value 3 with factor 2 multiplies it by 9.
            for (int i = 1; i < count; i++) {
                if (i < 999){
                    if (i > ActiveLevel){
                        LevelList.get(i - 1).myVal.multi(ReInfinite.power(LevelList.get(i).myVal,
                                ReInfinite.multi(MicroTickPrestigeMulti,ptierMulti)));
                    }
                    else {
                        LevelList.get(i - 1).myVal.multi(ReInfinite.power(LevelList.get(i).myVal,
                                ReInfinite.multi(MicroTickPrestigeMulti,tierMulti)));
                    }
                }
                else {
                    LevelList.get(i - 1).myVal.multi(ReInfinite.power(LevelList.get(i).myVal,
                            MicroTickPrestigeMulti));
                }

            }
        }
        else if (OperatorPrestigeLevel == 2){ ///////// Power ///////////////
            // Power mode has no tier scaling: the lower level is raised to the upper value to the
            // power MicroTickPrestigeMulti.
            for (int i = 1; i < count; i++) {
                LevelList.get(i - 1).myVal.power(ReInfinite.power(LevelList.get(i).myVal,MicroTickPrestigeMulti));
            }
        }
        else if (OperatorPrestigeLevel == 3) { ///////// Tetra ///////////////
            // Power-of-ten mode raises the lower level to 10 to the power of the scaled upper
            // value.
            for (int i = 1; i < count; i++) {
                LevelList.get(i - 1).myVal.power(ReInfinite.power(new ReInfinite(10),ReInfinite.power(LevelList.get(i).myVal,MicroTickPrestigeMulti)));

            }
        }
    }

    /**
     * Refreshes the prediction first, so the commit uses up-to-date shadow values; the achievement
     * click is skipped at startup.
     */
    static void AttemptUpUpgrade(MainActivity mainActivity, boolean startup){ // Level UP //
        UpdateUpPredictor();
        if (motherLevel().myVal.isGreaterThan(LevelCost)) {
            UpUpgrade(mainActivity);
            if (!startup) MyAchievements.ClickAddLevel();
        }
    }
    /**
     * Commits the predicted price, tier, active level, step and tier powers, then sets ResetTLevel
     * so the next prediction starts from this new state.
     */
    private static void UpUpgrade(MainActivity mainActivity){
        boolean changed = false;
        UpdateUpPredictor();
        // Counts a tier gain before tierLevel is overwritten, because the comparison needs the old
        // value.
        if (tierLevel < TNextTier){
            MyAchievements.ClickUpgradeTier();
        }
        // Leaving tier 0 flags the buy button text for a refresh.
        if (tierLevel == 0 && TNextTier > 0){
            MainActivity.UpdateBuyLevelText = true;
        }
        LevelCost = new ReInfiniteFree(TLevelCost);
        tierLevel = TNextTier;
        ActiveLevel = TNextActiveLevel;
        LevelStep = new ReInfiniteFree(TLevelStep);
        ptierPower = new ReInfinite(TptierPower);
        tierPower = new ReInfinite(TtierPower);
        ResetTLevel = true;
        // Developper note. This is important ! IFB is unstable while other stuff is fine
        // TPrestige and below (not available in infinity) can be reset any time
        // IFBBase, Tier and level shouldn't be changed during enabled IFB (risk of exercice lacking)
        if (SawInfinityBonus) {
            IFBLevelCost = new ReInfiniteFree(TIFBLevelCost);
            IFBLevelStep = new ReInfiniteFree(TIFBLevelStep);
        }
        ////////////////////////////////
        if (tierLevel > 0){
            while(maxLevel < 999) {
                new IncrementalLevel();
                changed = true;
            }
        }
        else {
            while(maxLevel < TNextActiveLevel) {
                new IncrementalLevel();
                changed = true;
            }
        }
        // The list view is refreshed only when levels were added.
        if (changed) mainActivity.mAdapter.notifyDataSetChanged();
    }

    // Bulk / Buy  ///////////////////
    static void AttemptMicroTickLevelUp(boolean startup){
        // Buys when the mother level exceeds the committed price; TickAddedCount, the predicted
        // batch size, is what the achievement records.
        if (motherLevel().myVal.isGreaterThan(MicroTickPrestigeLevelCost)) {
            if (!startup) MyAchievements.ClickTickPrestige(TickAddedCount);
            MicroTickPrestigeLevelUp();
        }
    }

    /**
     * TickSpeedMulti raised to (micro tick level - 5), floored at 0 when committed;
     * FreeMicroTickPrestigeLevelUp reuses it for leftover levels.
     */
    static ReInfinite TMicroTickPrestigeMultiBase;
    /**
     * Commits the predicted micro tick price, period and level, rebuilds the multiplier, then
     * resets the chain through MicroTickReset.
     */
    private static void MicroTickPrestigeLevelUp(){
        MicroTickPrestigeLevelCost = new ReInfiniteFree(TMicroTickPrestigeLevelCost);
        UpdatePeriod = TUpdateSpeed;
        MicroTickPrestigeLevel = NextMicroTickPrestigeLevel;
        // With TickSpeedMulti 2, level 8 gives 2^3 = 8, and any level up to 5 gives 2^0 = 1.
        TMicroTickPrestigeMultiBase = ReInfinite.power(TickSpeedMulti, new ReInfinite(Math.max(MicroTickPrestigeLevel - 5,0)));
        // After 10000 tick purchases the base is further raised to 1.05^level, so level 8 gives
        // base^(1.05^8).
        if (MyAchievements.tickBought10000Times) {
            MicroTickPrestigeMulti = ReInfinite.power(TMicroTickPrestigeMultiBase,
                    ReInfinite.power(new ReInfinite(1.05), new ReInfinite(MicroTickPrestigeLevel)));
        }
        else {
            MicroTickPrestigeMulti = TMicroTickPrestigeMultiBase;
        }
        ResetTLevel = true;
        MicroTickReset();
    }
    /**
     * Grants micro tick levels without a price check. Levels are spent one at a time, halving
     * UpdatePeriod and squaring the price, until the period reaches 1; any remainder is then
     * applied in one jump.
     */
    static void FreeMicroTickPrestigeLevelUp(long levels){
        while (UpdatePeriod > 1 && levels > 0){
            levels--;
            MicroTickPrestigeLevel++;
            if (UpdatePeriod <= 1){
                if (MyAchievements.tickBought10000Times) {
                    MicroTickPrestigeMulti = ReInfinite.power(TMicroTickPrestigeMultiBase,
                            ReInfinite.power(new ReInfinite(1.05), new ReInfinite(MicroTickPrestigeLevel)));
                }
                else {
                    MicroTickPrestigeMulti = TMicroTickPrestigeMultiBase;
                }
            }
            else {
                UpdatePeriod = UpdatePeriod / 2;
            }
            MicroTickPrestigeLevelCost.multi(MicroTickPrestigeLevelCost);
        }
        if (levels != 0){
            if (UpdatePeriod <= 1){
                // first part is virtual (doesn't cost)
                MicroTickPrestigeLevelCost =  ReInfiniteFree.power(MicroTickPrestigeLevelCost,
                        ReInfiniteFree.power(new ReInfiniteFree(2),new ReInfiniteFree(levels - 1)));
                // second part represents the doubling at the end
                MicroTickPrestigeLevelCost.multi(MicroTickPrestigeLevelCost);

                // With n leftover levels the two steps above leave c^(2^n), the same as n single
                // squarings: c = 16 and n = 3 give 16^4, squared to 16^8.
                MicroTickPrestigeLevel += levels;
                // Multiplier base rebuilt from the new level, as in MicroTickPrestigeLevelUp.
                TMicroTickPrestigeMultiBase = ReInfinite.power(TickSpeedMulti, new ReInfinite(Math.max(MicroTickPrestigeLevel - 5,0)));
                MicroTickReset();
                if (MyAchievements.tickBought10000Times) {
                    MicroTickPrestigeMulti = ReInfinite.power(TMicroTickPrestigeMultiBase,
                            ReInfinite.power(new ReInfinite(1.05), new ReInfinite(MicroTickPrestigeLevel)));
                }
                else {
                    MicroTickPrestigeMulti = TMicroTickPrestigeMultiBase;
                }
            }
            else {
                MicroTickReset();
            }
        }

    }
    /**
     * Resets the chain beneath a purchase. It marks all three predictors for restart, removes or
     * rebuilds the levels above 0, restores the level prices and tier powers, and rebuilds the
     * mother level; with the infinity bonus, part of the progress is kept.
     */
    static void MicroTickReset(){
        ResetTLevel = true;
        ResetTTickLevel = true;
        ResetTUpgradeTickLevel = true;
        // Walks down from the top so that removals do not shift indexes still to be visited; index
        // 0, the mother level, is never removed here.
        for (int i = LevelList.size() - 1; i > 0; --i){
            if (SawInfinityBonus ) {
                // With the bonus, levels whose 1-based position is within SawInfinityCount are
                // kept and reset to the default value, and the rest are dropped; a count of 3
                // keeps indexes 1 and 2.
                if ((i + 1) < MyAchievements.SawInfinityCount) {
                    LevelList.get(i).myVal = DefaultValue();
                }
                else if ((i + 1) == MyAchievements.SawInfinityCount){
                    LevelList.get(i).myVal = DefaultValue();
                }
                else {
                    LevelList.remove(i);
                }
            }
            else {
                LevelList.remove(i);
            }
        }

        // Defaults first; the infinity bonus branch below then replaces LevelCost and LevelStep.
        LevelCost = getLevelCost();
        LevelStep = getLevelStep();
        tierPower = new ReInfinite(0);
        ptierPower = new ReInfinite(0);
        tierMulti = new ReInfinite(1);
        ptierMulti = new ReInfinite(1);
        ResetTLevel = true;
        ResetTTickLevel = true;
        if (SawInfinityBonus){ // INFINITY BONUS
            // Beyond 1000 infinities the tier is capped at count - 1000 and the powers are rebuilt
            // as 2^tier and 2^(tier - 1); tier 3 gives 8 and 4, matching the predictor's doubling.
            if (MyAchievements.SawInfinityCount > 1000){
                tierLevel = Math.min(tierLevel, MyAchievements.SawInfinityCount - 1000);
                tierPower = ReInfinite.power(new ReInfinite(2),new ReInfinite(tierLevel));
                ptierPower = ReInfinite.power(new ReInfinite(2),new ReInfinite(tierLevel - 1));
            }
            else {
                // Otherwise the tier drops to 0 and the active level becomes the top surviving
                // level.
                maxLevel = topLevel().myLevel;
                ActiveLevel = topLevel().myLevel;
                tierLevel = 0;
                MainActivity.UpdateBuyLevelText = true;
            }

            // For any positive infinity count the mother level restarts at the default value; at
            // count 0 it restarts at the operator level number.
            if (MyAchievements.SawInfinityCount > 0) { // drops base to the Infinity base
                motherLevel().myVal = DefaultValue();
            }
            else if (MyAchievements.SawInfinityCount == 1){
                motherLevel().myVal = DefaultValue();
            }
            else if (MyAchievements.SawInfinityCount == 0){
                motherLevel().myVal = new ReInfinite(OperatorPrestigeLevel);
            }

            // The infinity bonus prices become the live ones, so level buying resumes from the
            // kept position.
            LevelCost = new ReInfiniteFree(IFBLevelCost);
            LevelStep = new ReInfiniteFree(IFBLevelStep);
        }
        else{
            // Without the bonus the chain shrinks to the mother level alone, and all four IFB
            // prices return to their initial values.
            tierLevel = 0;
            maxLevel = 0;
            ActiveLevel = 0;
            motherLevel().myVal = DefaultValue();
            IFBLevelCost = getLevelCost();
            IFBLevelStep = getLevelStep();
            TIFBLevelCost = getLevelCost();
            TIFBLevelStep = getLevelStep();
            MainActivity.UpdateBuyLevelText = true;
        }
        // A reached infinity is consumed here: the flag is cleared, the infinity is counted once,
        // and both button texts are flagged for refresh.
        if (MainActivity.ReachedInfinity){
            MainActivity.ReachedInfinity = false;
            MainActivity.UpdateTickLevelText = true;
            MainActivity.UpdateBuyLevelText = true;
            MyAchievements.SawInfinityCount++;
        }
        MainActivity.needToResetRecycler = true;
    }



    /**
     * The additive mode and all the others have separate tick purchase rules.
     */
    static void AttemptTickLevelUp(boolean startup){
        if (OperatorPrestigeLevel == 0) AttemptTickLevelUpPlus (startup);
        else AttemptTickLevelUpMulti (startup);
    }
    /**
     * Path 0 means no path is chosen yet, so the purchase only raises the choice prompt; any other
     * path buys.
     */
    static void AttemptTickLevelUpPlus(boolean startup){

        if (motherLevel().myVal.isGreaterThan(TickPrestigeLevelCost)) {
            switch(SpiritAnimalPath){
                case 0:
                    MainActivity.LaunchChoice = true;
                    break;
                default:
                    if (!startup) MyAchievements.ClickUpgradeTick(TickUpgradeAddedCount);
                    TickPrestigeLevelUp();
                    break;
            }
        }
    }

    /**
     * Paths below 3 only raise the choice prompt, so only paths from 3 up buy in these modes.
     */
    static void AttemptTickLevelUpMulti(boolean startup){
        if (motherLevel().myVal.isGreaterThan(TickPrestigeLevelCost)) {
            if (SpiritAnimalPath < 3){
                MainActivity.LaunchChoice = true;
            }
            else {
                if (!startup) MyAchievements.ClickLogLift(TickUpgradeAddedCount);
                TickPrestigeLevelUp();
            }
        }
    }


    /**
     * Commits the tick upgrade predictor's price, level and speed base, then resets micro ticks
     * and the chain below them.
     */
    static void TickPrestigeLevelUp(){
        TickPrestigeLevelCost = new ReInfiniteFree(TTickPrestigeLevelCost);
        TickPrestigeLevel = NextTickUpgradeLevel;
        TickSpeedMulti.SetTo(TTickSpeedMulti);
        TickReset();
    }
    static void TickReset(){
        if (OperatorPrestigeLevel == 0) TickResetPlus();
        else TickResetMulti();
    }
    /**
     * Resets micro tick progress to a starting level derived from past tick purchases, then resets
     * the chain through MicroTickReset.
     */
    static void TickResetPlus(){
        int PassedExponent;
        // After 10000 tick purchases, micro tick progress starts from the integer part of
        // log10(clicks / 1000); e.g. 50,000 clicks give 1, so UpdatePeriod starts at 16. From 6 on
        // (a billion clicks) the period is already 1 and, as for bought levels, only the levels
        // past 5 raise the multiplier: TickSpeedMulti^(exponent - 5).
        if (MyAchievements.tickBought10000Times) {
            PassedExponent = (int)Math.log10(MyAchievements.TickPrestigeClicks / 1000.0);
        }
        else {
            PassedExponent = 0;
        }
        if (PassedExponent <= 5){
            // The period halves for each passed level: exponent 2 gives 32 / 4 = 8.
            UpdatePeriod = (long)(32 / Math.pow(2,PassedExponent));
            MicroTickPrestigeMulti = new ReInfinite(1);
        }
        else {
            UpdatePeriod = 1;
            MicroTickPrestigeMulti = ReInfinite.power(TickSpeedMulti, new ReInfinite(PassedExponent - 5));

        }
        // Micro tick progress continues from the exponent, while the price restarts at 16.
        MicroTickPrestigeLevel = PassedExponent;
        MicroTickPrestigeLevelCost = getTickCost();
        MicroTickReset();
    }
    /**
     * Outside the additive mode, micro tick progress always restarts from level 0, with period 32
     * and multiplier 1.
     */
    static void TickResetMulti(){
        int PassedExponent;
        PassedExponent = 0;

        UpdatePeriod = (long)(32 / Math.pow(2,PassedExponent));
        MicroTickPrestigeMulti = new ReInfinite(1);

        MicroTickPrestigeLevel = PassedExponent;
        MicroTickPrestigeLevelCost = getTickCost();
        MicroTickReset();
    }

    /**
     * Available only once the mother level has become infinite; it prestiges ticks and raises the
     * unlocked height by the infinity bulk limit.
     */
    static void AttemptInfinityLevelUp() {
        if (motherLevel().myVal.isInfinite){
            MyAchievements.ClickUpgradeInfinity();
            InfinityPrestigeLevelUp();
        }
    }
    private static void InfinityPrestigeLevelUp(){
        TickReset();
        ReInfinite.UnlockedHeight += MyAchievements.InfinityBulkMax();
    }
    private static void InfinityReset(){
        int PassedExponent;
        if (MyAchievements.tickBought10000Times) {
            PassedExponent = (int)Math.log10(MyAchievements.TickPrestigeClicks / 1000.0);
        }
        else {
            PassedExponent = 0;
        }
        if (PassedExponent <= 5){
            UpdatePeriod = (long)(32 / Math.pow(2,PassedExponent));
            MicroTickPrestigeMulti = new ReInfinite(1);
        }
        else {
            UpdatePeriod = 1;
            MicroTickPrestigeMulti = new ReInfinite(Math.pow(2,PassedExponent - 5));

        }
        MicroTickPrestigeLevel = PassedExponent;
        MicroTickPrestigeLevelCost = getTickCost();
        MicroTickReset();
    }

    /**
     * Needs the mother level above the operator price; the spirit path is reset with it.
     */
    static void AttemptOperatorLevelUp(){
        if (motherLevel().myVal.isGreaterThan(OperatorPrestigeLevelCost)) {
            MyAchievements.ClickUpgradeOperator();
            OperatorPrestigeLevelUp(true);
        }
    }
    /**
     * Raises the operator level, sets the next operator price through Expheight, reloads the path
     * prices for the new operator, then resets.
     */
    static void OperatorPrestigeLevelUp(boolean ResetPath){
        OperatorPrestigeLevel++;
        if (OperatorPrestigeLevel == 1){
            OperatorPrestigeLevelCost.Expheight = 1000;
            OperatorPrestigeLevelCost.Update();
        }
        else if (OperatorPrestigeLevel ==2 ){
            OperatorPrestigeLevelCost.Expheight = 1e16;
            OperatorPrestigeLevelCost.Update();
        }
        // Must run before the reset, which loads the live tick prices from the Fast or Strong
        // pair.
        setSpiritCost();
        OperatorPrestigeReset(ResetPath);
    }
    /**
     * Clears tick prestige and everything beneath it while holding SawInfinityBonus off, then
     * restores the flag.
     */
    static void OperatorPrestigeReset(boolean ResetPath){
        // With the bonus off, MicroTickReset (reached through TickReset) removes every level above
        // the mother level and resets the IFB prices, so no infinity progress is kept.
        boolean TEMPorarySawInfinityBonus = SawInfinityBonus;
        SawInfinityBonus = false;
        if (ResetPath){
            SpiritAnimalPath = 0;
            MainActivity.resetSpiritAnimal  = true;
        }
        ReInfinite.UnlockedHeight = 0;
        TickSpeedMulti = new ReInfinite(2);
        TickPrestigeLevel = 0;

        if (SpiritAnimalPath == 1 || SpiritAnimalPath == 3 ) {
            TickPrestigeLevelCost = new ReInfiniteFree(TickPrestigeLevelCostFast);
            TickPrestigeLevelStep = new ReInfiniteFree(TickPrestigeLevelStepFast);
        }
        else if (SpiritAnimalPath == 2 || SpiritAnimalPath == 4) {
            TickPrestigeLevelCost = new ReInfiniteFree(TickPrestigeLevelCostStrong);
            TickPrestigeLevelStep = new ReInfiniteFree(TickPrestigeLevelStepStrong);
        }
        else {
            TickPrestigeLevelCost = new ReInfiniteFree(TickPrestigeLevelCostFast);
            TickPrestigeLevelStep = new ReInfiniteFree(TickPrestigeLevelStepFast);
        }

        TickReset();
        SawInfinityBonus = TEMPorarySawInfinityBonus;

    }
    /**
     * Full restart: the operator level, its spirit path costs and the infinity-bonus costs go back
     * to their initial values before OperatorPrestigeReset clears the rest.
     */
    static void ResetAll(){

        SpiritAnimalPath = 0;
        // The operator must be 0 before setSpiritCost so that it reloads the additive mode prices.
        OperatorPrestigeLevel = 0;
        setSpiritCost();
        OperatorPrestigeLevelCost = new ReInfiniteFree(1, 10, 2);
        OperatorPrestigeLevelStep = new ReInfiniteFree(1,10,12);
        IFBLevelCost = new ReInfiniteFree(1); // Level 0 cost in infinity bonus
        IFBLevelStep = new ReInfiniteFree(20); // Level 0 cost in infinity bonus
        TIFBLevelCost = new ReInfiniteFree(1);
        TIFBLevelStep = new ReInfiniteFree(20);


        // With ResetPath true the path is cleared and the spirit animal flag is set here as well
        // as in the reset.
        OperatorPrestigeReset(true);
        MainActivity.resetSpiritAnimal  = true;
    }

    ////////// Upgrade Tick Updaters //////////
    private final static double perTier = 1.02668172654367;
    /**
     * Power applied to level 998's value in the additive mode, so tierMulti = value^0.3 before
     * tierPower.
     */
    private final static double UpgradeDamper = .3;
    /**
     * List size at which tier scaling switches on; UpUpgrade stops creating levels at index 999.
     */
    final static int MaxLevel = 1000;

    /**
     * Shadow price after the predicted purchases; UpUpgrade commits it.
     */
    private static ReInfiniteFree TLevelCost;
    private static ReInfiniteFree TLevelStep;

    private static ReInfinite TtierPower;
    private static ReInfinite TptierPower;
    /**
     * Levels counted in the current prediction, bounded by MyAchievements.BulkMax(); a tier jump
     * counts 1000 per tier.
     */
    private static long AddedCount;
    /**
     * When true, the next predictor call restarts from the committed state instead of resuming.
     */
    private static boolean ResetTLevel = true;
    /**
     * Additive mode level predictor. While the mother level exceeds the shadow price it moves one
     * level at a time, then tries to finish the current tier at once, then jumps whole tiers in
     * decimal steps. It stops after about 10 ms and resumes on the next call.
     */
    static void UpdateUpPredictorPlus(){
        long TimeStart = System.currentTimeMillis();
        if (ResetTLevel){
            ResetTLevel = false;
            TLevelCost = new ReInfiniteFree(LevelCost);
            TNextTier = tierLevel;
            TNextActiveLevel = ActiveLevel;
            TLevelStep = new ReInfiniteFree(LevelStep);
            TptierPower = new ReInfinite(ptierPower);
            TtierPower = new ReInfinite(tierPower);
            AddedCount = 0;
            TIFBLevelCost = new ReInfiniteFree(IFBLevelCost);
            TIFBLevelStep = new ReInfiniteFree(IFBLevelStep);
            TierBulkImmense = false;
        }
        // Largest jump tried, 10^12 tiers; it is divided by 10 once a size no longer fits.
        long StepSize = 1000000000000L;
        boolean ReCheck = false;
        // set once the infinity bonus tier limit caps the bulk size
        boolean InfinityCapped = false;
        long cap;
        // Each call spends about 10 ms at most; the next call resumes from the shadow fields.
        while(motherLevel().myVal.isGreaterThan(TLevelCost) && System.currentTimeMillis() - TimeStart < 10){
            if (AddedCount >= MyAchievements.BulkMax()) {
                break;
            }
            // Once multiplying by the step leaves the price equal, single steps would add levels
            // without raising the price, so the tier-jump search takes over.
            if (!TierBulkImmense && ReInfiniteFree.multi(TLevelCost ,TLevelStep).isEqualTo(TLevelCost)) {
                TierBulkImmense = true;
            }
            if (!TierBulkImmense) {
                ++AddedCount;
                // Moving from 998 to 999 grows the price once more and squares the step for the
                // next tier; the continue skips the infinity bonus checks.
                if (TNextActiveLevel == 998) {
                    ++TNextActiveLevel;
                    TLevelCost.multi(TLevelStep);
                    TLevelStep.multi(TLevelStep);
                    continue;
                    }
                else if (TNextActiveLevel == 999) {
                    if (TNextTier > 0) {
                        TptierPower = new ReInfinite(TtierPower);
                        TtierPower.multi(new ReInfinite(2));
                        ++TNextTier;
                    } else {
                        TptierPower = new ReInfinite(1);
                        TtierPower = new ReInfinite(2);
                        ++TNextTier;
                    }
                    TNextActiveLevel = 0;
                    continue;
                }
                else {
                    ++TNextActiveLevel;
                    TLevelCost.multi(TLevelStep);
                }
            }
            else {
                ReCheck = true;
            }
            // The price at the last level inside the infinity bonus range is recorded, but only
            // while BulkMax exceeds 51.
            if (SawInfinityBonus && MyAchievements.BulkMax() > 51) {
                // Beyond 1000 infinities the range is counted in tiers: prices are saved while
                // TNextTier is at most count - 1000, and the cap flag also limits the later tier
                // jumps.
                if (MyAchievements.SawInfinityCount > 1000) {
                    if (TNextTier <= MyAchievements.SawInfinityCount - 1000) {
                        TIFBLevelCost = new ReInfiniteFree(TLevelCost);
                        TIFBLevelStep = new ReInfiniteFree(TLevelStep);
                        InfinityCapped = true;
                    }
                    ReCheck = true;
                }
                else if (TNextTier == 0) {
                    if (TNextActiveLevel + 1 < MyAchievements.SawInfinityCount) {
                        TIFBLevelCost = new ReInfiniteFree(TLevelCost);
                        TIFBLevelStep = new ReInfiniteFree(TLevelStep);
                    } else if (TNextActiveLevel + 1 == MyAchievements.SawInfinityCount) {
                        TIFBLevelCost = new ReInfiniteFree(TLevelCost);
                        TIFBLevelStep = new ReInfiniteFree(TLevelStep);
                    }
                }
                else {
                    ReCheck = true;
                }
            }
            // Without a reason to recheck, single-level stepping continues; jumps are tried only
            // after saturation or an infinity bonus check.
            if (!ReCheck) continue;

            // Tries to finish the current tier at once: from index 990 the price times step^9 is
            // tested, and on success the step is squared and 1000 - 990 = 10 levels are counted.
            if (TNextActiveLevel != 0) {
                // When saturated, the index moves to 0 without counting a tier.
                if (TierBulkImmense) {
                    TNextActiveLevel = 0;
                }
                else {
                    ReInfiniteFree nextLevelCost = ReInfiniteFree.multi(TLevelCost,
                            ReInfiniteFree.power(TLevelStep, new ReInfiniteFree(999 - TNextActiveLevel)));
                    if (nextLevelCost.isEqualTo(TLevelCost)){
                    } else {
                        if (motherLevel().myVal.isGreaterThan(nextLevelCost)) {
                            TLevelCost = nextLevelCost;
                            TLevelStep.multi(TLevelStep);
                            AddedCount += 1000 - TNextActiveLevel;
                            TNextActiveLevel = 0;
                            TptierPower = new ReInfinite(TtierPower);
                            TtierPower.multi(new ReInfinite(2));
                            ++TNextTier;
                            if (OperatorPrestigeLevel == 1) break;
                        }
                    }
                }

            }
            // Decimal search over tier jumps: StepSize tiers at a time while affordable and under
            // the cap, then a tenth as many, so the tier count is built digit by digit.
            while( StepSize >= 1 && System.currentTimeMillis() - TimeStart < 10) {
                if (InfinityCapped){
                    // AddedCount may not exceed BulkMax - 1000 * StepSize, so a jump never passes
                    // the bulk limit; with the infinity cap the limit is also (count - 1000 -
                    // TNextTier - 2) * 1000.
                    cap = Math.min(MyAchievements.BulkMax() - StepSize * 1000, (MyAchievements.SawInfinityCount - 1000 - TNextTier - 2) * 1000);
                }
                else {
                    cap = MyAchievements.BulkMax() - StepSize * 1000;
                }

                while (AddedCount <= cap && System.currentTimeMillis() - TimeStart < 10) {
                    // Tested price is the current one times step^(999 * 2^StepSize), and after a
                    // jump the step is raised to 2^StepSize, one squaring per tier; StepSize 1
                    // tests price * step^1998.
                    ReInfiniteFree nextLevelCost =ReInfiniteFree.multi(TLevelCost,
                            ReInfiniteFree.power(TLevelStep,ReInfiniteFree.multi( new ReInfiniteFree(999),
                                    ReInfiniteFree.power(new ReInfiniteFree(2), new ReInfiniteFree(StepSize)))));
                    // An unchanged price means saturation: the flag is set and the call ends.
                    if (nextLevelCost.isEqualTo(TLevelCost)) {
                        TierBulkImmense = true;
                        return;
                    }
                    if (motherLevel().myVal.isGreaterThan(nextLevelCost)) {
                        TLevelCost = new ReInfiniteFree(nextLevelCost);
                        TLevelStep.power(ReInfiniteFree.power(new ReInfiniteFree(2), new ReInfiniteFree(StepSize)));
                        AddedCount += 1000 * StepSize;
                        // After k tiers the power is tierPower times 2^k and the previous power is
                        // tierPower times 2^(k - 1); from 4 with k = 2 this gives 16 and 8.
                        TptierPower = ReInfinite.multi(TtierPower, ReInfiniteFree.power(new ReInfiniteFree(2),
                                new ReInfiniteFree(StepSize - 1)));
                        TtierPower.multi(ReInfiniteFree.power(new ReInfiniteFree(2), new ReInfiniteFree(StepSize)));
                        TNextTier += StepSize;
                        if (OperatorPrestigeLevel == 1) return;
                    } else {
                        break;
                    }
                }
                StepSize = StepSize / 10;
            }
            // A saturated prediction ends the call after one tier-jump pass.
            if (TierBulkImmense) break;

        }
    }
    /**
     * Level predictor for the non-additive modes: one level per pass with no jumps, raising the
     * price to a power instead of multiplying it, under the same 10 ms and BulkMax limits.
     */
    static void UpdateUpPredictorMulti(){
        long TimeStart = System.currentTimeMillis();
        if (ResetTLevel){
            ResetTLevel = false;
            TLevelCost = new ReInfiniteFree(LevelCost);
            TNextTier = tierLevel;
            TNextActiveLevel = ActiveLevel;
            TLevelStep = new ReInfiniteFree(LevelStep);
            TptierPower = new ReInfinite(ptierPower);
            TtierPower = new ReInfinite(tierPower);
            AddedCount = 0;
            TIFBLevelCost = new ReInfiniteFree(IFBLevelCost);
            TIFBLevelStep = new ReInfiniteFree(IFBLevelStep);
            TierBulkImmense = false;
        }
        while(motherLevel().myVal.isGreaterThan(TLevelCost) && System.currentTimeMillis() - TimeStart < 10) {

            if (AddedCount >= MyAchievements.BulkMax()) {
                break;
            }
            ++AddedCount;
            // From tier 2 on, each level multiplies the price's exponent field by perTier and
            // calls Update on the price; index 998 no longer changes the step.
            if (TNextTier > 1) { // Very high level
                if (TNextActiveLevel == 998) {
                    ++TNextActiveLevel;
                    TLevelCost.exponent *= perTier;
                    TLevelCost.Update();
                    continue;
                }
                else if (TNextActiveLevel == 999) {
                    if (TNextTier > 0) {
                        TptierPower = new ReInfinite(TtierPower);
                        TtierPower.multi(new ReInfinite(2));
                        ++TNextTier;
                    } else {
                        TptierPower = new ReInfinite(1);
                        TtierPower = new ReInfinite(2);
                        ++TNextTier;
                    }
                    TNextActiveLevel = 0;
                    continue;
                }
                else {
                    ++TNextActiveLevel;
                    TLevelCost.exponent *= perTier;
                    TLevelCost.Update();
                }
            }
            else { //////////////////////////////// TIER ONE
                // In tiers 0 and 1, index 998 raises both price and step to the step; other
                // indexes add getLevelStepAdd() and then raise the price to the step.
                if (TNextActiveLevel == 998) {
                    ++TNextActiveLevel;
                    TLevelCost.power(TLevelStep);
                    TLevelStep.power(TLevelStep);
                    continue;
                }
                else if (TNextActiveLevel == 999) {
                    if (TNextTier > 0) {
                        TptierPower = new ReInfinite(TtierPower);
                        TtierPower.multi(new ReInfinite(2));
                        ++TNextTier;
                    } else {
                        TptierPower = new ReInfinite(1);
                        TtierPower = new ReInfinite(2);
                        ++TNextTier;
                    }
                    TNextActiveLevel = 0;
                    continue;
                }
                else {
                    ++TNextActiveLevel;
                    TLevelCost.add(getLevelStepAdd());
                    TLevelCost.power(TLevelStep);
                }
            }

            // Unlike the additive predictor there is no BulkMax threshold here; the same range
            // rule saves the IFB prices.
            if (SawInfinityBonus) {
                if (MyAchievements.SawInfinityCount > 1000) {
                    if (TNextTier <= MyAchievements.SawInfinityCount - 1000) {
                        TIFBLevelCost = new ReInfiniteFree(TLevelCost);
                        TIFBLevelStep = new ReInfiniteFree(TLevelStep);
                    }
                }
                else {
                    if (TNextTier == 0) {
                        if (TNextActiveLevel + 1 < MyAchievements.SawInfinityCount) {
                            TIFBLevelCost = new ReInfiniteFree(TLevelCost);
                            TIFBLevelStep = new ReInfiniteFree(TLevelStep);
                        } else if (TNextActiveLevel + 1 == MyAchievements.SawInfinityCount) {
                            TIFBLevelCost = new ReInfiniteFree(TLevelCost);
                            TIFBLevelStep = new ReInfiniteFree(TLevelStep);
                        }
                    }
                }
            }


        }
    }

    /**
     * Chosen by operator level; both predictors share the shadow fields and ResetTLevel.
     */
    static void UpdateUpPredictor(){
        if  (OperatorPrestigeLevel == 0) UpdateUpPredictorPlus();
        else UpdateUpPredictorMulti();

    }
    /////////// MICRO TICK AUTOMATION /////////
    static long TickAddedCount;
    /**
     * Predicted update period after the predicted micro tick levels; committed to UpdatePeriod.
     */
    static long TUpdateSpeed;
    /**
     * Set by MicroTickReset, so the micro tick predictor then restarts from the committed values.
     */
    private static boolean ResetTTickLevel = true;
    private static ReInfiniteFree TMicroTickPrestigeLevelCost;// 1 / 16th of a second
    /**
     * Price of the last level in a bulk step, which the mother level must exceed.
     */
    private static ReInfiniteFree TMicroTickBulkPrestigeLevelCost;
    private static ReInfinite TMicroTickPrestigeMulti;
    /**
     * Predicted micro tick level, committed by MicroTickPrestigeLevelUp.
     */
    static long NextMicroTickPrestigeLevel;
    static void get_NextTickCount(){
        if  (OperatorPrestigeLevel == 0) get_NextTickCountPlus();
        else get_NextTickCountMulti();

    }

    /**
     * Additive mode micro tick predictor. While the committed period is above 1, levels are added
     * one at a time, halving the predicted period and squaring the price; at period 1 a decimal
     * bulk search is used.
     */
    static void get_NextTickCountPlus(){
        long TimeStart = System.currentTimeMillis();
        if (ResetTTickLevel){
            ResetTTickLevel = false;
            TMicroTickPrestigeLevelCost = new ReInfiniteFree(MicroTickPrestigeLevelCost);
            TMicroTickPrestigeMultiBase = ReInfinite.power(TickSpeedMulti, new ReInfinite(MicroTickPrestigeLevel - 5));
            TUpdateSpeed = UpdatePeriod;
            NextMicroTickPrestigeLevel = MicroTickPrestigeLevel;
            TMicroTickPrestigeMulti = new ReInfinite(MicroTickPrestigeMulti);
            TickAddedCount = 0;
        }

        long StepSize = 10000000;
        // The branch follows the committed period, so a call made above period 1 keeps stepping
        // one level at a time even after the predicted period reaches 1.
        if (UpdatePeriod != 1) {
            while (motherLevel().myVal.isGreaterThan(TMicroTickPrestigeLevelCost)) {
                // Single steps stop at the bulk limit or when the price is no longer affordable;
                // this loop has no time check.
                if (TickAddedCount >= MyAchievements.MicroTickBulkMax()) {
                    break;
                }
                ++TickAddedCount;
                ++NextMicroTickPrestigeLevel;
                // Once the predicted period is 1, each further level multiplies by TickSpeedMulti
                // instead of halving: the base after 10000 tick purchases, the multiplier
                // otherwise.
                if (TUpdateSpeed <= 1) {
                    if (MyAchievements.tickBought10000Times) {
                        TMicroTickPrestigeMultiBase.multi(TickSpeedMulti);
                    }
                    else {
                        TMicroTickPrestigeMulti.multi(TickSpeedMulti);
                    }
                }
                else {
                    TUpdateSpeed = TUpdateSpeed / 2;
                }
                TMicroTickPrestigeLevelCost.multi(TMicroTickPrestigeLevelCost);
            }
        }
        else {
            // Bulk search, used once the committed period is 1. The price checked is that of the
            // last level, c^(2^(StepSize-1)), and the cost becomes its square, c^(2^StepSize); with
            // StepSize 1 that is c, then c squared, the single-level rule.
            while( StepSize >= 1) {
                // A step of StepSize levels is tried only if it keeps TickAddedCount within
                // MicroTickBulkMax.
                long cap = MyAchievements.MicroTickBulkMax() - StepSize;
                while (TickAddedCount <= cap && System.currentTimeMillis() - TimeStart < 10) {
                    TMicroTickBulkPrestigeLevelCost = ReInfiniteFree.power(TMicroTickPrestigeLevelCost, ReInfiniteFree.power(new ReInfiniteFree(2), new ReInfiniteFree(StepSize - 1)));
                    // For StepSize 1 the tested price is c^1, always equal to c, so only larger
                    // steps treat equality as the sign that the price no longer grows.
                    if (TMicroTickBulkPrestigeLevelCost.isEqualTo(TMicroTickPrestigeLevelCost) && StepSize != 1) {
                        return;
                    }
                    if (motherLevel().myVal.isGreaterThan(TMicroTickBulkPrestigeLevelCost)) {
                        // mimics real level up
                        TMicroTickPrestigeLevelCost = ReInfiniteFree.multi(TMicroTickBulkPrestigeLevelCost, TMicroTickBulkPrestigeLevelCost);
                        TickAddedCount += StepSize;
                        NextMicroTickPrestigeLevel += StepSize;
                        if (OperatorPrestigeLevel == 1) return;
                    }
                    else {
                        break;
                    }
                }
                StepSize = StepSize / 10;
            }
        }
    }

    /**
     * Non-additive micro tick predictor: like the additive one, but each level raises the price to
     * itself, and the bulk branch only tries single steps because StepSize starts at 1.
     */
    static void get_NextTickCountMulti(){
        long TimeStart = System.currentTimeMillis();
        if (ResetTTickLevel){
            ResetTTickLevel = false;
            TMicroTickPrestigeLevelCost = new ReInfiniteFree(MicroTickPrestigeLevelCost);
            TMicroTickPrestigeMultiBase = ReInfinite.power(TickSpeedMulti, new ReInfinite(MicroTickPrestigeLevel - 5));
            TUpdateSpeed = UpdatePeriod;
            NextMicroTickPrestigeLevel = MicroTickPrestigeLevel;
            TMicroTickPrestigeMulti = new ReInfinite(MicroTickPrestigeMulti);
            TickAddedCount = 0;
        }

        long StepSize = 1;
        if (UpdatePeriod != 1) {
            while (motherLevel().myVal.isGreaterThan(TMicroTickPrestigeLevelCost)) {
                if (TickAddedCount >= MyAchievements.MicroTickBulkMax()) {
                    break;
                }
                ++TickAddedCount;
                ++NextMicroTickPrestigeLevel;
                if (TUpdateSpeed <= 1) {
                    if (MyAchievements.tickBought10000Times) {
                        TMicroTickPrestigeMultiBase.multi(TickSpeedMulti);
                    }
                    else {
                        TMicroTickPrestigeMulti.multi(TickSpeedMulti);
                    }
                }
                else {
                    TUpdateSpeed = TUpdateSpeed / 2;
                }
                TMicroTickPrestigeLevelCost.power(TMicroTickPrestigeLevelCost);
            }
        }
        else {
            while( StepSize >= 1) {
                long cap = MyAchievements.MicroTickBulkMax() - StepSize;
                // At period 1, levels are added one at a time until the price is unaffordable, the
                // bulk limit is reached, or 10 ms pass.
                while (TickAddedCount <= cap && System.currentTimeMillis() - TimeStart < 10) {
                    if (motherLevel().myVal.isGreaterThan(TMicroTickPrestigeLevelCost)) {
                        // mimics real level up
                        TMicroTickPrestigeLevelCost.power(TMicroTickPrestigeLevelCost);
                        TickAddedCount += StepSize;
                        NextMicroTickPrestigeLevel += StepSize;
                        // At operator level 1 only one level is predicted per call in this branch.
                        if (OperatorPrestigeLevel == 1) return;
                    }
                    else {
                        break;
                    }
                }
                StepSize = StepSize / 10;
            }
        }
    }

    /////////// TICK UPGRADE AUTOMATION /////////
    static long NextTickUpgradeLevel;
    /**
     * Predicted TickSpeedMulti after the predicted tick upgrades; committed by
     * TickPrestigeLevelUp.
     */
    static ReInfinite TTickSpeedMulti = new ReInfinite(0);
    /**
     * Predicted price of the next tick upgrade.
     */
    private static ReInfiniteFree TTickPrestigeLevelCost = new ReInfiniteFree(0);
    /**
     * Price the mother level must exceed to keep predicting; outside path 1 it includes the
     * growing step exponent and so differs from the real price.
     */
    static ReInfiniteFree TTickPrestigeVirtualLevelCost = new ReInfiniteFree(0);
    static boolean ResetTUpgradeTickLevel = true;
    /**
     * Upgrades counted in the current prediction, bounded by TickUpgradeBulkMax and recorded by
     * the achievement on purchase.
     */
    static long TickUpgradeAddedCount;
    static void get_NextTickUpgradeCount() {
        if (OperatorPrestigeLevel == 0) get_NextTickUpgradeCountPlus();
        else get_NextTickUpgradeCountMulti();
    }

    /**
     * Additive mode tick upgrade predictor with a decimal bulk search. Path 1 raises the price to
     * the step once per upgrade; other paths use a step exponent that grows with each upgrade,
     * summed as a triangular number.
     */
    static void get_NextTickUpgradeCountPlus(){ // LIKE TIER, sort of

        long TimeStart = System.currentTimeMillis();
        if (ResetTUpgradeTickLevel){
            ResetTUpgradeTickLevel = false;
            TTickPrestigeLevelCost = new ReInfiniteFree(TickPrestigeLevelCost);
            TTickPrestigeVirtualLevelCost = new ReInfiniteFree(TickPrestigeLevelCost);
            NextTickUpgradeLevel = TickPrestigeLevel;
            TTickSpeedMulti = new ReInfinite(TickSpeedMulti);
            TickUpgradeAddedCount = 0;
        }
        long StepSize = 100000000000L;
        while(motherLevel().myVal.isGreaterThan(TTickPrestigeVirtualLevelCost) && System.currentTimeMillis() - TimeStart < 10) {
            if (TickUpgradeAddedCount >= MyAchievements.TickUpgradeBulkMax()) {
                break;
            }


            while( StepSize >= 1) {
                long cap = MyAchievements.TickUpgradeBulkMax() - StepSize;
                while (TickUpgradeAddedCount <= cap && System.currentTimeMillis() - TimeStart < 10) {
                    ReInfiniteFree nextLevelCost;
                    if (SpiritAnimalPath == 1) { // 1 Power
                        // Path 1: after StepSize upgrades the price is price^(step^StepSize), but
                        // the checked price is one step short, price^(step^(StepSize - 1));
                        // StepSize 3 checks price^(step^2).
                        nextLevelCost = ReInfiniteFree.power(TTickPrestigeLevelCost,
                                ReInfiniteFree.power(TickPrestigeLevelStep, new ReInfiniteFree(StepSize - 1)));
                        if (nextLevelCost.isEqualTo(TTickPrestigeLevelCost) && StepSize != 1) {
                            return;
                        }
                        if (motherLevel().myVal.isGreaterThan(nextLevelCost)) {
                            TTickPrestigeLevelCost.power(ReInfiniteFree.power(TickPrestigeLevelStep,new ReInfiniteFree(StepSize)));
                            TTickPrestigeVirtualLevelCost = new ReInfiniteFree(TTickPrestigeLevelCost);
                            // The speed base is raised to ReInfinite(1, 10) to the power StepSize,
                            // one factor per upgrade.
                            TTickSpeedMulti.power(ReInfinite.power(new ReInfinite(1,10), new ReInfiniteFree(StepSize)));
                            TickUpgradeAddedCount += StepSize;
                            NextTickUpgradeLevel += StepSize;
                        }
                        else {
                            break;
                        }
                    }
                    else {
                        // Upgrade j adds step^j, so StepSize upgrades from count a add (b^2 + b -
                        // a^2 - a) / 2 with b = a + StepSize - 1, the sum a+1 to b; a = 0 and
                        // StepSize 3 give b = 2 and (4 + 2) / 2 = 3.
                        double currentUpgradeCount = TickUpgradeAddedCount;
                        double nextUpgradeCount = TickUpgradeAddedCount + StepSize - 1;
                        nextLevelCost = ReInfiniteFree.power(TTickPrestigeVirtualLevelCost,
                                ReInfiniteFree.power(TickPrestigeLevelStep, new ReInfiniteFree((nextUpgradeCount*nextUpgradeCount + nextUpgradeCount -
                                        currentUpgradeCount * currentUpgradeCount - currentUpgradeCount) / 2 )));
                        // With StepSize 1, b equals a and the exponent is 0, so the price is
                        // always unchanged; only larger steps stop on equality.
                        if (nextLevelCost.isEqualTo(TTickPrestigeVirtualLevelCost) && StepSize != 1) {
                            return;
                        }
                        if (motherLevel().myVal.isGreaterThan(nextLevelCost)) {

                            // The speed exponent uses the same sum on level + 1: from level 4,
                            // StepSize 2 gives p = 5, n = 7 and (49 + 7 - 25 - 5) / 2 = 13, which
                            // is 6 + 7.
                            double pnextLvlCount = NextTickUpgradeLevel + 1;
                            TickUpgradeAddedCount += StepSize;
                            NextTickUpgradeLevel += StepSize;
                            double nnextLvlCount = NextTickUpgradeLevel + 1;
                            // TickUpgradeAddedCount -- already align
                            TTickSpeedMulti.power(new ReInfinite(1, (nnextLvlCount * nnextLvlCount + nnextLvlCount -
                                    pnextLvlCount * pnextLvlCount - pnextLvlCount)/2));
                            TTickPrestigeLevelCost.power(ReInfiniteFree.power(TickPrestigeLevelStep,new ReInfiniteFree(StepSize)));
                            // The virtual price raises the tested price to step^(added count), so
                            // the next check includes the grown exponent.
                            TTickPrestigeVirtualLevelCost = ReInfiniteFree.power(nextLevelCost,ReInfiniteFree.power(TickPrestigeLevelStep,new ReInfiniteFree(TickUpgradeAddedCount)));
                        }
                        else {
                            break;
                        }
                    }
                }
                StepSize = StepSize / 10;
            }
        }
    }

    /**
     * Non-additive tick upgrade predictor, one upgrade per pass and limited by LogLiftBulkMax.
     * Path 3 adds 1 to the price's Expheight and triples its exponent; path 4 adds 2 and
     * multiplies the exponent by 9, and also advances the level by two per counted upgrade.
     */
    static void get_NextTickUpgradeCountMulti(){

        long TimeStart = System.currentTimeMillis();
        if (ResetTUpgradeTickLevel){
            ResetTUpgradeTickLevel = false;
            TTickPrestigeLevelCost = new ReInfiniteFree(TickPrestigeLevelCost);
            TTickPrestigeVirtualLevelCost = new ReInfiniteFree(TickPrestigeLevelCost);
            NextTickUpgradeLevel = TickPrestigeLevel;
            TTickSpeedMulti = new ReInfinite(TickSpeedMulti);
            TickUpgradeAddedCount = 0;
        }


        while(motherLevel().myVal.isGreaterThan(TTickPrestigeVirtualLevelCost) && System.currentTimeMillis() - TimeStart < 10) {
            if (TickUpgradeAddedCount >= MyAchievements.LogLiftBulkMax()) {
                break;
            }
            ++TickUpgradeAddedCount;
            ++NextTickUpgradeLevel;
            if (SpiritAnimalPath == 3) {
                ++TTickPrestigeLevelCost.Expheight;
                TTickPrestigeLevelCost.exponent *= 3;
                TTickPrestigeLevelCost.Update();

                TTickPrestigeVirtualLevelCost =  new ReInfiniteFree(TTickPrestigeLevelCost);
            }
            else if (SpiritAnimalPath == 4) {
                TTickPrestigeLevelCost.Expheight += 2;
                ++NextTickUpgradeLevel;
                TTickPrestigeLevelCost.exponent *= 9;
                TTickPrestigeLevelCost.Update();
                TTickPrestigeVirtualLevelCost =  new ReInfiniteFree(TTickPrestigeLevelCost);
            }
        }
    }

    //////////////////// SAVE FILES /////////////////////
    static ArrayList<String> getSaveStr() {return getSaveStr(false);}
    /**
     * Builds the save list. Unless ForceWipe is set, it starts with every level's value; then come
     * 26 shared entries in a fixed order.
     */
    static ArrayList<String> getSaveStr(boolean ForceWipe) {

        ArrayList<String> SaveList = new ArrayList<>();
        if (!ForceWipe) {
            // Top level first, so the mother level is the last level entry, directly before the
            // path number.
            for (int i = LevelList.size() - 1; i >= 0; --i) {
                SaveList.add(LevelList.get(i).myVal.SaveVal());
            }
        }
        // With ForceWipe the list starts here and holds only the shared state.
        SaveList.add("" + SpiritAnimalPath);
        SaveList.add("" + ReInfinite.UnlockedHeight);
        SaveList.add("" + TickPrestigeLevel);
        SaveList.add(IFBLevelStep.SaveVal());
        SaveList.add(IFBLevelCost.SaveVal());
        SaveList.add(OperatorPrestigeLevelStep.SaveVal());
        SaveList.add(OperatorPrestigeLevelCost.SaveVal());
        SaveList.add(TickPrestigeLevelStep.SaveVal());
        SaveList.add(TickPrestigeLevelCost.SaveVal());
        SaveList.add("" + ActiveLevel);
        SaveList.add(tierPower.SaveVal());
        SaveList.add("" + tierLevel);
        SaveList.add(tierMulti.SaveVal());
        SaveList.add(ptierMulti.SaveVal());
        SaveList.add(ptierPower.SaveVal());
        SaveList.add(new ReInfinite(0).SaveVal());
        SaveList.add(LevelCost.SaveVal());
        SaveList.add("" + MicroTickPrestigeLevel);
        SaveList.add(MicroTickPrestigeLevelCost.SaveVal());
        SaveList.add(MicroTickPrestigeMulti.SaveVal());
        SaveList.add(TickSpeedMulti.SaveVal());
        SaveList.add("" + TickPrestigeLevel);
        SaveList.add(LevelStep.SaveVal());
        SaveList.add("" + UpdatePeriod);
        // Operator level and micro tick level share one comma-joined entry.
        SaveList.add(OperatorPrestigeLevel + "," + MicroTickPrestigeLevel);
        SaveList.add(MainActivity.SaveVersion+","+ MainActivity.InitialGameVersion);


        return SaveList;
    }

    /////////////////////////////////////////////////
    static ArrayList<IncrementalLevel> LevelList = new ArrayList<>();
    /**
     * Index given to the latest level created; also set by MicroTickReset.
     */
    static int maxLevel;
    /**
     * Highest index bought in the current tier; Update uses it to choose between the two tier
     * multipliers.
     */
    static long ActiveLevel;
    /**
     * Predicted active level, committed by UpUpgrade.
     */
    static long TNextActiveLevel;
    /**
     * Predicted tier, committed to tierLevel by UpUpgrade.
     */
    static long TNextTier;
    static int minVisible = 0;
    static int maxVisible = 0;
    static int LevelVisibleCount = 1;
    /**
     * Whether MicroTickReset keeps infinity bonus progress and whether the level predictors record
     * IFB prices.
     */
    static boolean SawInfinityBonus = false;
    /**
     * Level 0; its value is compared with every price.
     */
    static IncrementalLevel motherLevel(){return LevelList.get(0); }
    /**
     * Last entry in the list, the level that manual clicks grow.
     */
    static IncrementalLevel topLevel(){return LevelList.get(LevelList.size() - 1); }

}
