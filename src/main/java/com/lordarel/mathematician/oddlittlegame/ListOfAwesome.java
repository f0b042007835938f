/*
 * Keeps three static lists of 64-character hexadecimal keys plus a list of the 24 lowercase Greek
 * letters, and answers whether a given key is on them. Nothing is built when the class loads: each
 * of the three check methods first calls InitClass while isInitiated is false, which fills every
 * list once and then sets the flag. isOnList accepts keys from listOAwesome, isSpeaking accepts
 * keys from listOAwesome or listOCurious, and isTester accepts keys from listOTester. A true
 * TesterBuild makes all three return true for any key.
 */
package com.lordarel.mathematician.oddlittlegame;

import java.util.ArrayList;

//<editor-fold defaultstate="collapsed" desc="The shining award for the biggest contributor">
public class ListOfAwesome {

    // This class keeps the lists of hashes that unlock special behaviour

    static ArrayList<String> GreekArr;
    /**
     * Keys checked by both isOnList and isSpeaking; a match is an exact, case-sensitive
     * String.equals comparison, so an uppercase copy of a key would not match.
     */
    private static ArrayList<String> listOAwesome;
    /**
     * Consulted only by isSpeaking, so a key found only here makes isSpeaking true while isOnList
     * stays false.
     */
    private static ArrayList<String> listOCurious;
    /**
     * Lazy-initialisation guard: false until InitClass has filled the lists, and checked at the
     * top of every check method so the lists are built on first use.
     */
    private static boolean isInitiated = false;
    /**
     * When true, every check method returns true whatever key it is given, because each one ORs
     * this flag into its result.
     */
    static boolean TesterBuild = false;
    static boolean MagicFlag = false;
    /**
     * Consulted only by isTester, never by isOnList or isSpeaking.
     */
    private static ArrayList<String> listOTester;


    //declare all the hex value and Initiate the ArrayLists.

    private static void InitClass(){
        // Every list is created fresh before being filled, so the adds below cannot pile up; the
        // isInitiated guard keeps this to one run.
        listOAwesome = new ArrayList<>();
        listOCurious = new ArrayList<>();
        listOTester = new ArrayList<>();

        // GreekArr stays null until one of the check methods has run InitClass, so readers such as
        // MyAdapter need a check to have happened first; they index it with % 24, so it must keep
        // exactly these 24 entries in this order.
        GreekArr = new ArrayList<>();
        GreekArr.add("\u03b1");     //Alpha
        GreekArr.add("\u03b2");     //Beta
        GreekArr.add("\u03b3");     //Gamma
        GreekArr.add("\u03b4");     //Delta
        GreekArr.add("\u03f5");     //Epsilon
        GreekArr.add("\u03b6");     //Zeta
        GreekArr.add("\u03b7");     //Eta
        GreekArr.add("\u03b8");     //Theta
        GreekArr.add("\u03b9");     //Iota
        GreekArr.add("\u03ba");     //Kappa
        GreekArr.add("\u03bb");     //Lambda
        GreekArr.add("\u03bc");     //Mu
        GreekArr.add("\u03bd");     //Nu
        GreekArr.add("\u03be");     //Xi
        GreekArr.add("\u03bf");     //Omikron
        GreekArr.add("\u03c0");     //Pi
        GreekArr.add("\u03c1");     //Rho
        GreekArr.add("\u03c3");     //Sigma
        GreekArr.add("\u03c4");     //Tau
        GreekArr.add("\u03c5");     //Upsilon
        GreekArr.add("\u03c6");     //Phi
        GreekArr.add("\u03c7");     //Chi
        GreekArr.add("\u03c8");     //Psi
        GreekArr.add("\u03c9");     //Omega

        //Who is on this list

        listOAwesome.add("3a6d5e1303baa940cd1c1286248bd232f44e85265f71000226fe6b44820acbe1");
        listOAwesome.add("59af321f7f7165999c34402d29a96e819831b022e6eb53b51141fb6d843d8447");
        listOAwesome.add("846eff73b5c1a411881722e7a0f2b22f0b5bcf562fb95d3e1d45d9de9ce5d9e5");
        listOAwesome.add("c76826c4caae3b1a5798ed1b698af0a0e13f92c7a630fcb0759fb4921dc73985");
        listOAwesome.add("b3dd4774f262802e615bccc3133de8088d6b5073025ecc467a80b0306002f235");
        listOAwesome.add("86bbdac3bfd3d93a63340f1f720a11f7abd1ed1b1e23647836378f87bc3f59b6");

        listOAwesome.add("93860a30eefad8022c0d414cb238bfd5713c25747b36af7a015e234b6d482211");
        listOAwesome.add("5daabb33c62a232fc431ea54f0ec5c893996512d4a5e8e4c4b0da80a9674f816");
        listOAwesome.add("c3c27d0581c8059ae2758606dc2e94cc1b745524f1b59407bd23bd730af927c2");
        listOAwesome.add("9fe943a924b173779790c99c08eb2c10289ecaf70f8d2cfbfad854be36098298");
        listOAwesome.add("18cf375252c1d109d03a9173ed3721893f514c4c31db46e0b3f74711d1ecae40");
        listOAwesome.add("8ee9fad4b1927828f30ed99b26e090bb81e9e21df8b3f53df0eabd9b02b18cf9");
        listOAwesome.add("4f807c0313e6b0308812c8d403a0e2eed0ea90c2c166009c3e095448278e00ff");
        listOAwesome.add("1d1b3c1e204dadbeb767709f81c5e01a7bece02aeb1de0d0a1ad2fcdab997699");

        listOAwesome.add("27475b0152f96ee87bf73e66032f237ed86bd5edf4d5d8671ce4302761058971");
        listOAwesome.add("35139e5ec6ecb300ad02483e8a43d9ac8553e112b998ba42de5a502dd9229853");
        listOAwesome.add("5e711f9318e1c75283960d8389266f8a3df2af9a4b5f87f9c92597e6aac712ba");


        // listOCurious is filled the same way, one add per key, right after listOAwesome.
        listOCurious.add("725cfa349a45c2badd0d2bf5a603d1696d20f249d6741bd71a9397f1236842c8");
        listOCurious.add("adf16f0ca43ec30c1f19eb8cda9f86bafcc936d676646a8b5116057ab601ad8c");
        listOCurious.add("7fe990f09cdb04820f47b07c16225946fe5df7112a5615bd22a3fd23b2e68669");
        listOCurious.add("68bb38126d6e0230317665a0baf19741f5e9f214f895d59015eaa1b190997d2f");
        listOCurious.add("698c2d3a740f5974575c6b8d0091743e22b5a7142e2d3a9fb408cf4c8aef9448");
        listOCurious.add("5d02ba49626a44529878bc7e06274b21309c3770f157f671f785cab39b055fbe");
        listOCurious.add("345a5f6f79517da0a2837a8d7e015fcde94e3e3963004e6bea6670aa91fcab22");
        listOCurious.add("9c319f829455f587eca2dffbc7d3a3f92f53ad0edc3630d279cf0d8662b4e7d1");
        listOCurious.add("8e6bf54a8768a03a8271074a462dd695f8a13d82d0e2c5520696bcfa16a97e6e");
        listOCurious.add("afd4f4d5af883f0f8baba13db24280639a9734f16b75a86816ad3941daea0ed2");
        listOCurious.add("6e37b66b4ccaf3af85dd5fa6185a52387a73afeece51b7789f4d18d06e43021d");
        listOCurious.add("486a9519b8b7bdbc576b397d3d650c5c088ec3fae33aaa585ed693d61c9b6745");
        listOCurious.add("8881fb0dff334e6d8d26686b254c1b79d5e848b9132cba43e4122ccc95cd58bf");
        listOCurious.add("eb6885ad1d4c809edd7174e4197b0e703025115ddd9a0c12b697f09c9a673500");
        listOCurious.add("8e6bf54a8768a03a8271074a462dd695f8a13d82d0e2c5520696bcfa16a97e6e");
        listOCurious.add("e6c440d83ac275e7a06ea00436552dbf24f9af83c5bed03bbba0646aa16b21de");
        listOCurious.add("0e16b454c9144a7f7d422ac4e589d386b1d4ab31091abc57add6f9c8528c0a6b");
        listOCurious.add("265eb55b619c37ec8c3d3b79eeab052e84d426067ed525d04b891fae5255f232");
        listOCurious.add("483866daeb0dec47454c29941a863e5b366cb2a8b67fe26b1175beac885d2d03");
        listOCurious.add("b7428e4bf4435129d9a1785bc5f92940ee278afa801b6d4e85b073357471f3a2");
        listOCurious.add("834345900fa73086971e0024123aac1172e0bed1b1fa16294a965152e6339110");
        listOCurious.add("9ea13c7c3168fa2cfc24ef89b5ce3d7578b3d748efd71a6767426881e1eff209");
        listOCurious.add("6343ae84d6fd2ee2ad68d51089b578165d31f3a6d3e58a6976963d8ecb92357e");
        listOCurious.add("ae637f34904505f620a7e1d12b93d863fcda84288f2d1999c1508afe5e699d69");
        listOCurious.add("6b33989a1d03fd1f069c28636591ceb772db530286ba7f45299b61584e4df50d");
        listOCurious.add("ee99ae4c54b8383c530a5be049621292bd22ed9bf6abef03ea44f776d3f00c6f");
        listOCurious.add("4d86504bee972819f7232c7639006cd58c502d47acd24171e1ec1b2c70b2740c");
        listOCurious.add("99408dae66289afca3660bef21859d8342bd3c9f275307d745842ff1e8a1b625");
        listOCurious.add("5b01fb7c960db6e167cc1bb85574fa06b33839a99c12e6b2e8abbfbf0ce1c2d4");
        listOCurious.add("7eedb8ecb6136a174c13004cc273322a9e4f151a48afed869f3797905ba0b4ac");
        listOCurious.add("5856abc1b5b991e32d11ef6a00782f5f220cfef384d1747b4acb03d7dfac7f57");


        // Set only after every list is filled, so a check never sees a half-built list from an
        // earlier run of this method.
        isInitiated = true;

        //this line detect if it's a Tester build or not
        if(!"0.5.16".matches("[0-9.]*")){
            // The literal string is made only of digits and dots, so matches returns true, the
            // negation is false and TesterBuild keeps its default false.
            TesterBuild = true;
        }
    }

    //bool function checking String reference in an ArrayList<String>
    static boolean isOnList(String key){
        //First Initiate the class if need be
        if (!isInitiated){InitClass();}
        // No list holds a null element, so a null key gives false unless TesterBuild is set.
        return listOAwesome.contains(key) || TesterBuild;
    }

    static boolean isSpeaking(String key){
        //First Initiate the class if need be
        if (!isInitiated) {
            InitClass();
        }
        // A superset of isOnList: any key accepted there is accepted here too, plus every key in
        // listOCurious.
        return (listOAwesome.contains(key) || listOCurious.contains(key) || TesterBuild);

    }

    static boolean isTester(String key){
        //First Initiate the class if need be
        if (!isInitiated) {
            InitClass();
        }
        // With TesterBuild false, the answer depends only on listOTester.
        return (listOTester.contains(key) || TesterBuild);

    }

}
//</editor-fold>
