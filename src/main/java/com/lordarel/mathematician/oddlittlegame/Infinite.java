package com.lordarel.mathematician.oddlittlegame;

/**
 * Large number held as mantissa × 10^exponent, with both parts stored as doubles, so values far
 * past Double.MAX_VALUE fit. Methods change this object in place unless they return a new one.
 */
class Infinite
{
    /**
     * Gap in powers of ten beyond which add drops the smaller operand. It is also the bound on
     * mantissaLog before shiftMantissa renormalizes.
     */
    private  static final double Precision=6;
    // Exponent
    private double exponent;
    // Mantissas
    private double mantissa,mantissaLog;
    double deltaLogMantissa;

    // Flag to indicate if the mantissa will truly work.
    // Set to True when the exponent is too large.
    private boolean isMantissaDead;

    // Strings to load the final string.
    private String myVal = "",mantissaStr="",  exponentStr = "";

    double ExponentHeight =0;

    static boolean isMirrored;
    /**
     * Shared scratch object, overwritten by every call to add(p, pw) and multiply(p, pp).
     */
    private static Infinite TInf;

    // Instantiate from a double.
    private Infinite(double i) {
        // The exponent is round(log10 i), so the mantissa lands near 1. For example, 500 gives
        // log10 2.699, exponent 3 and mantissa 0.5. Values of 1 or less keep exponent 0.
        if (i <= 1 ) {
            exponent = 0;
        }
        else {
            exponent = Math.round(Math.log10(i));
        }
        mantissa = (i/ Math.pow(10,exponent));
        shiftMantissa();
    }

    // Instantiate from a mantissa and an exponent.
    private Infinite(double m, double e) {
        mantissa = m;
        // A zero mantissa forces exponent 0, so every zero has the same form.
        if (mantissa==0){
            exponent=0;
        }
        else{
            exponent = e;
        }
        shiftMantissa();
    }

    // Add an Infinite object to this one.
    void add(Infinite p) {
        // When the magnitudes are more than 6 apart, the larger operand is kept whole and the
        // smaller dropped: 1e10 + 1e3 stays 1e10. The magnitudes count mantissaLog too, since
        // shiftMantissa leaves mantissas up to just under 10^7.
        if (Math.abs(exponent + mantissaLog - p.exponent - p.mantissaLog) > Precision) {
            if (exponent + mantissaLog < p.exponent + p.mantissaLog) {
                mantissa = p.mantissa;
                exponent = p.exponent;
            }
        }
        else {
            mantissa += p.mantissa / Math.pow(10, exponent - p.exponent);
        }
        shiftMantissa();
    }

    // Substract an Infinite object to this one.
    void sub(Infinite p) {
        // The result is clamped so it never goes below zero.
        mantissa -= p.mantissa / Math.pow(10, exponent - p.exponent);
        if (mantissa < 0) {
            mantissa = 0;
        }

        shiftMantissa();
    }

    // Add an Infinite object and multiplied by an Infinite to the current one.
    void add(Infinite p, Infinite pw) {
        // p × pw is computed in a copy, so p is left unchanged. Unlike add(p), the gap test here
        // counts mantissaLog too and uses >=.
        TInf = new Infinite(p.mantissa, p.exponent);
        TInf.multiply(pw);
        if (Math.abs(TInf.exponent + TInf.mantissaLog - exponent - mantissaLog) >= Precision) {
            if (exponent + mantissaLog <= TInf.exponent + TInf.mantissaLog) {
                mantissa = TInf.mantissa;
                exponent = TInf.exponent;
            }
        } else {
            mantissa += TInf.mantissa/ Math.pow(10, exponent - TInf.exponent);
        }
        shiftMantissa();
    }

    // Compare the current Infinite object to an other.
    private boolean isGreater(Infinite p) {
        // While MainActivity.ReachedInfinity is set, every comparison reports greater.
        if(MainActivity.ReachedInfinity)
        {
            return true;
        }
        else if (Math.abs((exponent + mantissaLog) - (p.exponent + p.mantissaLog)) >= Precision) {
            return exponent + Math.log10(mantissa) >= p.exponent + Math.log10(p.mantissa);
        }
        else {
            return mantissa >= p.mantissa/ Math.pow(10, exponent - p.exponent);
        }
    }

    // Multiply it by a simple float.
    void multiply(double i) {
        // A zero multiplier sets an exact zero.
        if (i == 0) {
            mantissa = 0;
            exponent = 0;
        } else {
            multiply(new Infinite(i));
        }
    }

    // Multiply it by an other Infinite object. Return a separated new object.
    Infinite multiply(Infinite p, boolean b) {
        // b is not read; it only selects this overload. This object is left unchanged.
        Infinite fac = new Infinite(mantissa * p.mantissa, exponent + p.exponent);
        return fac;
    }

    // Multiply it by an other Infinite object.
    private void multiply(Infinite p) {
        mantissa *= p.mantissa;
        exponent += p.exponent;
        shiftMantissa();
    }

    // Compute the power of this Infinite object to an other Infinite object.
    private void power(Infinite p) {
        // p is converted to a plain double. An infinite result leaves this value untouched, as
        // does exactly 1. Zero yields 1.
        double TrueVal = p.mantissa * Math.pow(10, p.exponent);
        if (TrueVal == 0) {
            mantissa = 1;
            exponent = 0;
        }
        else if (TrueVal != 1 && !Double.isInfinite(TrueVal)) {
            if (mantissa != 1) {
                // The mantissa is scaled into [1, 10), and its digits are folded into the
                // exponent. For example, 2e3 squared gives mantissa 4 and exponent (3 + 0) × 2 =
                // 6.
                mantissa = Math.pow(mantissa / Math.pow(10, mantissaLog), TrueVal);
            }
            exponent = ( exponent + mantissaLog) * TrueVal;
            // Past 1e17 a double holds no fraction, so rounding is skipped there. Below it the
            // fraction rounded away is folded into the mantissa.
            if (exponent < 1e17) {
                mantissa *= Math.pow(10, exponent - Math.round(exponent));
                exponent = Math.round(exponent);
            }
        } else {
            return;
        }
        shiftMantissa();
    }

    // Compute the power of this Infinite object to an other Infinite object.
    //  Return a separated new object.
    Infinite power(Infinite p, boolean b) {

        Infinite fac;
        double Test = p.mantissa * Math.pow(10, p.exponent);
        // Same as power(p), except the exponent is always rounded, its fraction folded into the
        // mantissa, and the result is a new object.
        fac = new Infinite(mantissa, exponent);

        if (Test == 0) {
            fac.mantissa = 1;
            fac.exponent = 0;
            fac.shiftMantissa();
            return fac;
        } else if (Test == 1) {
            return fac;
        } else if (!Double.isInfinite(Test)) {
            if (mantissa == 1) {
                fac.mantissa = 1;
            }
            else {
                fac.mantissa = Math.pow(mantissa / Math.pow(10, mantissaLog), Test);
            }
            fac.exponent = ( exponent + mantissaLog) * Test;
            fac.mantissa *= Math.pow(10, fac.exponent - Math.rint(fac.exponent));
            fac.exponent = Math.round(fac.exponent);
            fac.shiftMantissa();
            return fac;
        } else {
            return fac;
        }

    }

    // Compute the power of the input Infinite object passed to an other Infinite object and
    //  multiply this one by the result.
    void multiply(Infinite p, Infinite pp) {
        // Multiplies this by p^pp. p itself is not changed.
        TInf = new Infinite(p.mantissa, p.exponent);
        TInf.power(pp);
        mantissa *= TInf.mantissa;
        exponent += TInf.exponent;
        shiftMantissa();
    }

    // Divide the current Infinite object by a double.
    void divide(double i) {
        // Dividing by zero gives zero, not infinity.
        if (i == 0) {
            mantissa = 0;
            exponent = 0;
        } else {
            divide(new Infinite(i));
        }
    }

    // Divide the current Infinite object by an Infinite object.
    private void divide(Infinite p) {
        // A zero divisor leaves the value unchanged.
        if (p.mantissa != 0) {
            mantissa /= p.mantissa;
            exponent -= p.exponent;
            shiftMantissa();
        }
    }

    //Compute a logarithm to any base possible.
    Long log_X(double b) {
        // Returns floor(log base b of the value) + 2, capped at 1000; zero gives 1. For example,
        // 1e6 with b = 10 gives 8. There is no lower cap: 0.001 with b = 10 gives -1.
        double l1;
        long l2;
        l1 = Math.log10(b);
        if(mantissa==0){
            return 1L;
        }
        else {
            l2 = (long) Math.floor(( exponent + Math.log10(mantissa)) / (l1)) + 2L;
            // Cap the result at 1000.
            if (l2 > 1000) {
                l2 = 1000L;
            }
            return l2;
        }
    }

    //Compute a logarithm to any base possible.
    Long log_X(Infinite p, Infinite l) {
        // Same formula with base p, applied to this value divided by l. This object is not
        // modified.
        double l1;
        long l2;
        l1 = Math.log10(p.mantissa) + p.exponent;
        if(mantissa==0){
            return 1L;
        }
        else {
            Infinite dum = new Infinite(mantissa, exponent);
            dum.divide(l);
            l2 = (long) Math.floor(( dum.exponent + Math.log10(dum.mantissa)) / (l1)) + 2L;
            // Cap the result at 1000.
            if (l2 > 1000) {
                l2 = 1000L;
            }
            return l2;
        }
    }

    // Add 1 to this object when the argument is 0, otherwise add 0.0001.
    void add1(double i) {
        if (i == 0) {
            add1();
        }
        else {
            // The increment is scaled down by 10^exponent. At large exponents it falls below
            // double resolution and has no effect.
            mantissa += 0.0001 / Math.pow(10, exponent);
        }
        shiftMantissa();
    }

    // Add 1 to this object.
    private void add1() {
        mantissa += (1) / Math.pow(10, exponent);
        shiftMantissa();
    }

    // Substract 1 to this object.
    void sub1() {
        mantissa -= (1) / Math.pow(10, exponent);
        shiftMantissa();
    }

    // Shift the digits to fit in the mantissa.
    private void shiftMantissa(){
        // A mantissa of 12345678 has mantissaLog 7 > 6, so it becomes 1.2345678 and the exponent
        // rises by 7. Mantissas from 10^-6 up to just under 10^7 are left as they are, so the
        // mantissa is not always in [1, 10).
        if(mantissa==0){
            mantissaLog = 0;
            exponent=0;
        }
        else {
            mantissaLog = Math.floor(Math.log10(mantissa));
        }
        if (mantissaLog > Precision || mantissaLog < -Precision){
            mantissa=mantissa/ Math.pow(10,mantissaLog);
            exponent+=mantissaLog;
            mantissaLog=0d;

        }

        if(!isMantissaDead){
            // The exponent is past the point where adding 1 changes the double. From then on, the
            // default text shows the mantissa as "1".
            isMantissaDead=((exponent +1)==exponent);
        }
    }

    // Return a text form representation of this object with the default style.
    String ItoString() {
        return ItoString(0,false,false);
    }

    // REturn a float form representation of this object.
    double toDouble() {
        return ( mantissa * Math.pow(10, exponent ));
    }

    // Return a text form representation of this object with the given style.
    String ItoString(int i) {
        return ItoString(i,false,false);
    }

    String ItoString(int i,boolean  SoftFP) {
        return ItoString(i,false,SoftFP);
    }

    // Return a text form representation of this object with the given style.
    private String ItoString(int i,boolean sci,boolean SoftFP) {

        if(mantissa<=0) {
            mantissaLog = 0;
        }
        else {
            mantissaLog = Math.floor(Math.log10(mantissa));
        }

        myVal = "";

        if(isMantissaDead&&i==0){
            mantissaStr="1";
        }
        else {
            // Values under 1e8 are written in full: a whole number with style 0, six decimals
            // otherwise. Larger values show the mantissa scaled into [1, 10) and padded to 8
            // chars, so "1.5" becomes "1.500000".
            if ((exponent + mantissaLog) < 8) {
                if (i == 0) {
                    mantissaStr = String.valueOf(Math.round(mantissa * Math.pow(10, exponent )));
                } else {
                    mantissaStr = String.valueOf(roundMantissa(mantissa * Math.pow(10, exponent)));
                }
            } else {

                    mantissaStr = String.valueOf(roundMantissa(mantissa/ Math.pow(10,mantissaLog) ));

                    while (mantissaStr.length() < 8) {
                        mantissaStr = mantissaStr + "0";
                    }
            }

            // With style 0, SoftFP cuts to two decimals: "1.500000" becomes "1.50".
            if (SoftFP) {
                int count = 0;
                for (char c : mantissaStr.toCharArray()) {
                    if (c == '.') {
                        count++;
                    }
                }
                if (i == 0 && count == 1) {
                    if (mantissaStr.length() != 1) {
                        mantissaStr = mantissaStr.substring(0, mantissaStr.indexOf(".") + 3);
                    }
                }
            }
        }

        // An infinite exponent prints "Infinity". An exponent above 1e7 is shown as its own log10
        // after "e1e", padded or cut to 10 chars; for example, exponent 1e20 gives
        // "e1e20.0000000". A zero or negative exponent makes log10 NaN or -Infinity, which fails
        // both tests and reaches the last branch.
        if (Double.isInfinite(exponent )) {
            myVal = "Infinity";
        } else if (Math.log10(exponent ) > 15) {
            exponentStr = String.valueOf(roundExponent(Math.log10(exponent )) );
            while (exponentStr.length() < 10) {
                exponentStr = exponentStr + "0";
            }
            if (exponentStr.length() > 10) {
                exponentStr = exponentStr.substring(0, 10);
            }
            myVal = mantissaStr + "e1e" + exponentStr;

        } else if (Math.log10(exponent ) > 7) {
            if (sci) {
                exponentStr = (String.valueOf(exponent+ mantissaLog).replace(".", ""));
                exponentStr = exponentStr.substring(0, exponentStr.indexOf("E"));
                myVal = mantissaStr + "e1e" + exponentStr;
            }
            else {
                exponentStr = String.valueOf(roundExponent(Math.log10(exponent )) );
                while (exponentStr.length() < 10) {
                    exponentStr = exponentStr + "0";
                }
                if (exponentStr.length() > 10) {
                    exponentStr = exponentStr.substring(0, 10);
                }
                myVal = mantissaStr + "e1e" + exponentStr;
            }
        } else {
            if ((exponent + mantissaLog) < 8) {
                if (i == 0) {
                    myVal = mantissaStr.replace(".0", "");
                } else {
                    myVal = mantissaStr;
                }
            } else {
                // For example, mantissa 1.5 with exponent 9 gives "1.500000e9"; the ".0" is
                // stripped from the exponent.
                myVal = mantissaStr + "e" + String.valueOf(exponent+mantissaLog).replace(".0", "");

            }
        }

        // isMirrored reverses the whole finished string, digits and letters alike.
        return (isMirrored? reverse(myVal) : myVal);
    }

    // Round the mantissa 0.987654321234567 -> 0.987654
    private double roundMantissa(double i)
    {
        return (Math.round(i*Math.pow(10,Precision))/Math.pow(10,Precision));
    }

    // Round the exponent 10.987654321234567 -> 10.98765432
    private double roundExponent(double i)
    {
        return (Math.round(i*Math.pow(10,8))/Math.pow(10,8));
    }

    // Reverse the text for mirrored display
    private static String reverse(String myString)
    {
        myString = new StringBuilder(myString).reverse().toString();
        return  myString;
    }

}
