/*
 * A concrete ReInfinite that only builds values from a mantissa, an exponent and an Expheight, and
 * copies them from other values. Constructors that take raw numbers assign the fields and then
 * call Update, which runs UpdateMantissa and then UpdateExponent. The copy constructors copy the
 * four fields without calling Update. The static power, multi and add helpers copy the left
 * operand first and apply the in-place operation to that copy, so L is never the object that gets
 * modified.
 */
package com.lordarel.mathematician.oddlittlegame;

//<editor-fold defaultstate="collapsed" desc="Durty ReInfiniteFree">
public class ReInfiniteFree extends ReInfinite {


    //<editor-fold defaultstate="collapsed" desc="Initiate the variable">
    //Initiate every variable the let the Triple-double do their things

    @Override
    protected void SetTo(ReInfinite rhs) {
        // This override copies the same four fields as the private overload below; it is used when
        // the source is typed only as ReInfinite.
        this.mantissa = rhs.mantissa;
        this.exponent = rhs.exponent;
        this.Expheight = rhs.Expheight;
        this.isMantissaDead = rhs.isMantissaDead;
    }

    public ReInfiniteFree(double Mantissa, double Exponnent, double ExpHeight) {
        this.mantissa = Mantissa;
        this.exponent = Exponnent;
        this.Expheight = ExpHeight;
        this.Update();
    }

    /**
     * A bare mantissa starts with exponent and Expheight at zero before Update runs.
     */
    public ReInfiniteFree(double Mantissa) {
        this.mantissa = Mantissa;
        this.exponent = 0;
        this.Expheight = 0;
        this.Update();
    }

    public ReInfiniteFree(ReInfiniteFree RHS) {
        // With a ReInfiniteFree argument, overload resolution picks the private
        // SetTo(ReInfiniteFree), which is more specific than the override.
        this.SetTo(RHS);
    }

    public ReInfiniteFree(double exponent, boolean HeightsOnly) {
        // The boolean parameter is never read; it only tells this overload apart from the (double,
        // double) constructor.
        this.setFromPseudoHeight(exponent);
        this.Update();
    }

    public ReInfiniteFree(ReInfinite RHS) {
        this.SetTo(RHS);
    }

    public ReInfiniteFree(double Mantissa, double Exponent) {
        this.mantissa = Mantissa;
        this.exponent = Exponent;
        this.Expheight = 0;
        this.Update();
    }

    //Exponent 2 Static

    static ReInfiniteFree power(ReInfiniteFree L, ReInfiniteFree R) {
        // Copying L first means OUT.power(R) changes the copy, not the caller's left operand.
        ReInfiniteFree OUT = new ReInfiniteFree(L);
        OUT.power(R);
        return OUT;
    }

    static ReInfiniteFree multi(ReInfiniteFree L, ReInfiniteFree R) {
        ReInfiniteFree OUT = new ReInfiniteFree(L);
        OUT.multi(R);
        return OUT;

    }

    static ReInfiniteFree add(ReInfiniteFree L, ReInfiniteFree R) {
        ReInfiniteFree OUT = new ReInfiniteFree(L);
        OUT.add(R, false);
        return OUT;
    }


    //</editor-fold>


    //<editor-fold defaultstate="collapsed" desc="ReInfiniteFree Core Functions">

    /* ReInfiniteFrees  are very Useless here outside of
     * initiating the variables and having compatibility with ReInfinite
     */

    @Override
    void Update() {
        // The mantissa is updated before the exponent.
        this.UpdateMantissa();
        this.UpdateExponent();
    }

    /**
     * Chosen instead of the override whenever the argument's static type is ReInfiniteFree.
     */
    private void SetTo(ReInfiniteFree rhs) {
        this.mantissa = rhs.mantissa;
        this.exponent = rhs.exponent;
        this.Expheight = rhs.Expheight;
        this.isMantissaDead = rhs.isMantissaDead;
    }


//</editor-fold>

}
//</editor-fold>
