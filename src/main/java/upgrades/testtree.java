package upgrades;

import java.util.ArrayList;

public class testtree extends  UpgradeTree {
    /** Test usage, create a new empty upgrade, with a name
     * description, cost of the upgrade and functional interfaces.
     */
    public Upgrade DoubleSpeed = new Upgrade("DoubleSpeed", "This double the speed", 1L, new Upgrade.SetDynamicMethods() {
        @Override
        public boolean Unlock() {
            // Unlock always returns false, so TryUnlock never activates DoubleSpeed. Only
            // setProperties(true) can.
            return false;
        }

        @Override
        public void ThePower() {

        }
    });


    @Override
    String getTreeName() {
        return null;
    }

    @Override
    Long getUpgradePoints() {
        return null;
    }

    @Override
    void respec() {

    }

    @Override
    ArrayList<Upgrade> getUpgrades() {
        ArrayList<Upgrade> upgrades = new ArrayList<>();
        upgrades.add(DoubleSpeed);
        return upgrades;
    }
}
