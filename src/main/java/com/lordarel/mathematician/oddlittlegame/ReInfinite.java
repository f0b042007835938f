package com.lordarel.mathematician.oddlittlegame;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Big number held as mantissa × 10^exponent at Expheight 0. Each step of Expheight makes the
 * number a power of ten of itself: (1, 250, 1) is 10^(10^250) = 1ee250. Mantissa, exponent and
 * Expheight are doubles, so values far past Infinite's reach fit. Methods change this object in
 * place unless they are static and return a new one.
 */
public class ReInfinite {
    /**
     * Gap in powers of ten beyond which add drops the smaller operand, as in Infinite.
     */
    private static final double Precision = 6;
    /**
     * An exponent this large moves one Expheight up, and a number under it moves one Expheight
     * down, so every value has one normal form.
     */
    private static final double Lift = 1e15;

    double mantissa;
    double exponent;
    double Expheight;

    // Set when the number on the left of the e no longer counts, and the same one level up.
    boolean isMantissaDead;
    boolean isExponentDead;
    // Set when Update capped the value at the infinity limit.
    boolean isInfinite;

    // Heights above 0 are unlocked by the infinity upgrade. Infinity is (1, 308.25, UnlockedHeight + 1).
    static double UnlockedHeight = 0;
    private static double LimitHeight = Double.NaN;
    private static ReInfiniteFree Limit;

    // Formats of the text forms, built by setFormats.
    private static DecimalFormat MantissaFormat, SoftMantissaFormat, PlainFormat, SoftPlainFormat;

    //<editor-fold defaultstate="collapsed" desc="Initiate the variable">
    ReInfinite() {
    }

    public ReInfinite(double Mantissa) {
        this(Mantissa, 0, 0);
    }

    public ReInfinite(double Mantissa, double Exponent) {
        this(Mantissa, Exponent, 0);
    }

    public ReInfinite(double Mantissa, double Exponent, double ExpHeight) {
        this.mantissa = Mantissa;
        this.exponent = Exponent;
        this.Expheight = ExpHeight;
        this.Update();
    }

    public ReInfinite(ReInfinite RHS) {
        this.SetTo(RHS);
    }

    protected void SetTo(ReInfinite rhs) {
        this.mantissa = rhs.mantissa;
        this.exponent = rhs.exponent;
        this.Expheight = rhs.Expheight;
        this.isMantissaDead = rhs.isMantissaDead;
        this.isExponentDead = rhs.isExponentDead;
        this.isInfinite = rhs.isInfinite;
    }

    /**
     * Sets the value to the tower 10↑↑PseudoHeight: the whole part counts the tens, the rest is
     * the top of the tower; e.g. 3 gives eee1 and 2.5 gives 10^10^3.16.
     */
    void setFromPseudoHeight(double PseudoHeight) {
        Expheight = Math.floor(PseudoHeight);
        mantissa = Math.pow(10, PseudoHeight - Expheight);
        exponent = 0;
    }

    // Must run once before any text is produced.
    static void setFormats() {
        if (MantissaFormat != null) {
            return;
        }
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        MantissaFormat = new DecimalFormat("0.000000", symbols);
        PlainFormat = new DecimalFormat("0.######", symbols);
        // The short forms cut to two decimals instead of rounding, like Infinite's SoftFP.
        SoftMantissaFormat = new DecimalFormat("0.00", symbols);
        SoftMantissaFormat.setRoundingMode(RoundingMode.DOWN);
        SoftPlainFormat = new DecimalFormat("0.##", symbols);
        SoftPlainFormat.setRoundingMode(RoundingMode.DOWN);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Static operations, on a copy">
    static ReInfinite power(ReInfinite L, ReInfinite R) {
        ReInfinite OUT = new ReInfinite(L);
        OUT.power(R);
        return OUT;
    }

    static ReInfinite multi(ReInfinite L, ReInfinite R) {
        ReInfinite OUT = new ReInfinite(L);
        OUT.multi(R);
        return OUT;
    }

    static ReInfinite multi(ReInfinite L, ReInfinite M, ReInfinite R) {
        ReInfinite OUT = new ReInfinite(L);
        OUT.multi(M);
        OUT.multi(R);
        return OUT;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Operations in place">
    void add(ReInfinite p) {
        add(p, true);
    }

    /**
     * Capped false skips the infinity cap, so the sum may pass it. When the exponents are more
     * than Precision apart the smaller operand is dropped, and above Expheight 0 the larger one
     * always wins: 1e10 + 1e3 stays 1e10.
     */
    void add(ReInfinite p, boolean Capped) {
        if (p.mantissa == 0) {
            return;
        }
        if (Expheight == 0 && p.Expheight == 0 && mantissa != 0) {
            if (Math.abs(exponent - p.exponent) > Precision) {
                if (exponent < p.exponent) {
                    mantissa = p.mantissa;
                    exponent = p.exponent;
                }
            } else {
                mantissa += p.mantissa / Math.pow(10, exponent - p.exponent);
            }
        } else if (mantissa == 0 || p.isGreaterThan(this)) {
            setFields(p);
        }
        finish(Capped);
    }

    /**
     * Multiplying adds the logarithms, so a factor too small to matter leaves the value exactly
     * as it was.
     */
    void multi(ReInfinite p) {
        if (mantissa == 0 || p.mantissa == 0) {
            mantissa = 0;
        } else if (Expheight == 0 && p.Expheight == 0) {
            mantissa *= p.mantissa;
            exponent += p.exponent;
        } else {
            ReInfiniteFree log = log(this);
            log.add(log(p), false);
            setExp10(log);
        }
        finish(true);
    }

    /**
     * A power multiplies the logarithm. Small values are raised as plain doubles; x^0 is 1 and x^1
     * is left untouched.
     */
    void power(ReInfinite p) {
        if (p.mantissa == 0) {
            setFields(new ReInfiniteFree(1));
        } else if (mantissa == 0 || (p.mantissa == 1 && p.exponent == 0 && p.Expheight == 0)) {
            return;
        } else {
            double plain = Double.NaN;
            if (Expheight == 0 && p.Expheight == 0 && Math.abs(exponent) < 300 && Math.abs(p.exponent) < 300) {
                plain = Math.pow(mantissa * Math.pow(10, exponent), p.mantissa * Math.pow(10, p.exponent));
            }
            if (plain != 0 && !Double.isNaN(plain) && !Double.isInfinite(plain)) {
                mantissa = plain;
                exponent = 0;
            } else {
                ReInfiniteFree log = log(this);
                log.multi(p);
                setExp10(log);
            }
        }
        finish(true);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Core Functions">
    /**
     * Normalises the value, then caps it at the infinity limit: a value that reaches the limit
     * becomes the limit and isInfinite is set. Raising UnlockedHeight raises the limit.
     */
    void Update() {
        UpdateMantissa();
        UpdateExponent();
        if (LimitHeight != UnlockedHeight) {
            LimitHeight = UnlockedHeight;
            Limit = new ReInfiniteFree(1.0, 308.25, UnlockedHeight + 1);
        }
        isInfinite = !Limit.isGreaterThan(this);
        if (isInfinite) {
            setFields(Limit);
        }
    }

    /**
     * Brings the mantissa into [1, 10) and the exponent to a whole number; e.g. (20, 2.5) becomes
     * (6.32, 3). Zero is (0, 0, 0).
     */
    void UpdateMantissa() {
        if (mantissa == 0) {
            exponent = 0;
            Expheight = 0;
            return;
        }
        if (Double.isInfinite(exponent) || Double.isNaN(exponent)) {
            return;
        }
        double fraction = exponent - Math.floor(exponent);
        double shift = Math.floor(Math.log10(Math.abs(mantissa)) + fraction);
        mantissa = mantissa * Math.pow(10, fraction) / Math.pow(10, shift);
        exponent += shift - fraction;
        if (Math.abs(mantissa) >= 10) {
            mantissa /= 10;
            exponent++;
        } else if (Math.abs(mantissa) < 1) {
            mantissa *= 10;
            exponent--;
        }
    }

    /**
     * Moves the value up one Expheight while the exponent reaches Lift, and down one while the
     * number under the height is below Lift. Then marks the dead parts: the mantissa is dead once
     * the exponent at Expheight 0 would no longer change when 1 is added, the exponent one level
     * higher.
     */
    void UpdateExponent() {
        while (exponent >= Lift && !Double.isInfinite(exponent) && mantissa > 0) {
            mantissa = exponent + Math.log10(mantissa);
            exponent = 0;
            Expheight++;
            UpdateMantissa();
        }
        while (Expheight >= 1 && exponent < 15 && mantissa * Math.pow(10, exponent) < Lift) {
            double number = mantissa * Math.pow(10, exponent);
            exponent = Math.floor(number);
            mantissa = Math.pow(10, number - exponent);
            Expheight--;
        }
        isMantissaDead = isDead(1);
        isExponentDead = isDead(2);
    }

    private boolean isDead(double height) {
        double number = mantissa * Math.pow(10, exponent);
        return Expheight > height || (Expheight == height && number + 1 == number);
    }

    // Writes the fields that make the value, and leaves the flags to Update.
    private void setFields(ReInfinite p) {
        mantissa = p.mantissa;
        exponent = p.exponent;
        Expheight = p.Expheight;
    }

    private void finish(boolean Capped) {
        if (Capped) {
            Update();
        } else {
            UpdateMantissa();
            UpdateExponent();
        }
    }

    // The base-10 logarithm, one Expheight lower. It is negative for values under 1.
    private static ReInfiniteFree log(ReInfinite p) {
        if (p.Expheight == 0) {
            return new ReInfiniteFree(p.exponent + Math.log10(p.mantissa));
        }
        return new ReInfiniteFree(p.mantissa, p.exponent, p.Expheight - 1);
    }

    // Sets this to 10^log.
    private void setExp10(ReInfinite log) {
        setFields(log);
        Expheight++;
        UpdateMantissa();
        UpdateExponent();
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Comparisons">
    // Strict: equal values are not greater.
    boolean isGreaterThan(ReInfinite p) {
        double sign = Math.signum(mantissa);
        if (sign != Math.signum(p.mantissa)) {
            return sign > Math.signum(p.mantissa);
        }
        int order;
        if (Expheight != p.Expheight) {
            order = Double.compare(Expheight, p.Expheight);
        } else if (exponent != p.exponent) {
            order = Double.compare(exponent, p.exponent);
        } else {
            order = Double.compare(Math.abs(mantissa), Math.abs(p.mantissa));
        }
        return sign * order > 0;
    }

    boolean isEqualTo(ReInfinite p) {
        return mantissa == p.mantissa && exponent == p.exponent && Expheight == p.Expheight;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Text">
    String GetString() {
        return GetString(false);
    }

    /**
     * HTML text of the value. Under 1e9 it is written in full, then 1.500000e9, then one more e for
     * each power of ten (1ee250 is 10^10^250) and 10↑↑n once there are more than five e's. Short
     * cuts every number to two decimals.
     */
    String GetString(boolean Short) {
        if (isInfinite || Double.isInfinite(exponent) || Double.isNaN(exponent)) {
            return "&infin;";
        }
        if (mantissa == 0) {
            return "0";
        }
        if (Expheight == 0) {
            if (exponent < 9) {
                return plain(mantissa * Math.pow(10, exponent), Short);
            }
            String mantissaStr = (Short ? SoftMantissaFormat : MantissaFormat).format(mantissa);
            if (exponent < 1e9) {
                return mantissaStr + "e" + (long) exponent;
            }
            return tower(mantissaStr, Math.log10(exponent), 2, Short);
        }
        return tower("1", exponent + Math.log10(mantissa), Expheight + 1, Short);
    }

    // The number 10^10^...^top with count tens, behind the given mantissa.
    private static String tower(String mantissaStr, double top, double count, boolean Short) {
        while (top >= 1e9) {
            top = Math.log10(top);
            count++;
        }
        if (count <= 5) {
            return mantissaStr + "eeeee".substring(0, (int) count) + plain(top, Short);
        }
        while (top >= 10) {
            top = Math.log10(top);
            count++;
        }
        return "10\u2191\u2191" + plain(count + Math.log10(top), Short);
    }

    private static String plain(double value, boolean Short) {
        if (Math.abs(value) >= 1e9) {
            return new ReInfiniteFree(value).GetString(Short);
        }
        return (Short ? SoftPlainFormat : PlainFormat).format(value);
    }

    // "mantissa,exponent,Expheight", read back with Double.valueOf.
    String SaveVal() {
        return mantissa + "," + exponent + "," + Expheight;
    }
    //</editor-fold>
}
