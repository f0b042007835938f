/*
 * Saves and restores which upgrades are active as one "true;" or "false;" entry per upgrade,
 * matched by position in getUpgrades, so that list's order must stay the same between saving and
 * loading.
 */
package upgrades;

import java.util.ArrayList;

public abstract class UpgradeTree {
    abstract String getTreeName();
    abstract Long getUpgradePoints();
    abstract void respec();
    abstract ArrayList<Upgrade> getUpgrades();
    public void readSaveStr(String str) {
        String[] upgradeStates = str.split(";");
        ArrayList<Upgrade> UpGradesList = this.getUpgrades();
        long ListLength = UpGradesList.size();
        for (int i = 0; i < ListLength; i++) {
            // get the upgrade:
            Upgrade up = UpGradesList.get(i);
            // Entries that are missing or not "true" (case-insensitive) switch the upgrade off;
            // "true;" read into three upgrades activates only the first.
            up.setProperties(i < upgradeStates.length && Boolean.valueOf(upgradeStates[i]));
        }
    }

    public boolean getUpgradeStatusByID(int ID) {
        ArrayList<Upgrade> UpGradesList = this.getUpgrades();
        return UpGradesList.get(ID).isActive;
    }

    public String getSaveStr() {
        StringBuilder str = new StringBuilder();
        for (Upgrade up : this.getUpgrades()) {
            str.append(String.valueOf(up.isActive)).append(';');
        }
        return str.toString();
    }
}
