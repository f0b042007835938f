package upgrades;

/** An upgrade with a name, description and cost. Unlock decides whether the
 * upgrade becomes active, and ThePower is run when an active upgrade is used. */

public class Upgrade {
    boolean isActive;
    long Cost;
    String Name;
    String Description;
    public SetDynamicMethods dynamicMethods;

    public interface SetDynamicMethods {
        boolean Unlock();
        void ThePower();
    }

    /**
     * Cost is unboxed into a long, so passing a null cost throws NullPointerException.
     */
    public Upgrade(String name, String description, Long cost, SetDynamicMethods dynamicMethods) {
        this.Cost = cost;
        this.Name = name;
        this.Description = description;
        this.dynamicMethods = dynamicMethods;
    }
    public void setProperties(boolean activeState) {
        isActive = activeState;
    }
    /**
     * This only ever sets isActive to true. A false result from Unlock leaves the current state as
     * it is.
     */
    void TryUnlock() {
        if (dynamicMethods.Unlock() == true) {
            isActive = true;
        }
    }
    /**
     * Does nothing while inactive, so ThePower runs only after TryUnlock succeeds or after
     * setProperties(true).
     */
    void UseUpgrade() {
        if (isActive == true) {
            dynamicMethods.ThePower();
        }
    }
}
