/*
 * Displays the in-game help screen, a list of topics shown in a RecyclerView, each of which opens
 * as a dialog. onCreate fills two parallel static lists, one of titles and one of bodies. Some
 * topics are added only once the game's counters show the player has reached that feature. A
 * Handler loop runs about every 33 ms while isActive is true; it refreshes the custom action bar
 * with the current main value and opens any help text left in openMe. The activity finishes itself
 * on pause or stop, and onDestroy clears isActive, which ends the loop, and resets
 * MainActivity.LaunchedAnActivity.
 */
package com.lordarel.mathematician.oddlittlegame;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class HelpPage extends AppCompatActivity
{
    // Adapter & layout for the list of help pages.
    private MyhelpAdapter mAdapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;

    /**
     * Parallel to helpTokens: index i of this list is the button label for the body at index i
     * there, so both lists must always be appended together.
     */
    static ArrayList<String> helpTitles;
    static ArrayList<String> helpTokens;
    /**
     * Gates the refresh loop. It is set true in onCreate and false in onDestroy, and the runnable
     * stops reposting itself once it reads false.
     */
    private static boolean isActive = false;

    /**
     * Kept in a field so the runnable can repost itself by reference from inside run().
     */
    private Runnable updater;
    private TextView actionBar;

    private ImageView mBack;

    /**
     * Pending help body. A non-empty value is shown in a dialog on the next Update tick and then
     * reset to empty, so empty means nothing is waiting.
     */
    static String openMe = "";
    public static boolean LaunchedAnHelp = false;

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on stop means the help page never stays in the back stack once it is hidden.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any pause, such as the app going to the background, also ends the activity, so onDestroy
        // runs and releases the LaunchedAnActivity flag.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        isActive = true;
        // The custom action bar view must be installed before action_bar_title can be found,
        // because that TextView lives in R.layout.actionbar.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.actionbar);
        actionBar = findViewById(R.id.action_bar_title);

        setContentView(R.layout.activity_help_page);

        mBack = findViewById(R.id.HelpToGameButton);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing here leads to onDestroy, which stops the refresh loop.
                finish();
            }
        });

        recyclerView = findViewById(R.id.helpRecycler);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new MyhelpAdapter(this);
        recyclerView.setAdapter(mAdapter);

        // Recreated on every onCreate, so reopening the page does not append the topics a second
        // time.
        helpTokens = new ArrayList<>();
        helpTitles = new ArrayList<>();

        helpTitles.add(GetIntroTitle());
        helpTokens.add(GetIntroText());

        helpTitles.add(GetGameBasicsTitle());
        helpTokens.add(GetGameBasicsText());

        helpTitles.add(GetAchievementsTitle());
        helpTokens.add(GetAchievementsText());

        helpTitles.add(GetUpTitle());
        helpTokens.add(GetUpText());

        // Feature topics appear only once the player has used them. For example, with
        // TickPrestigeClicks at 0 the TICK PRESTIGE entry is skipped and the next entry moves up
        // one index in both lists.
        if(MyAchievements.TickPrestigeClicks > 0)
        {
            helpTitles.add(GetTickPrestigeTitle());
            helpTokens.add(GetTickPrestigeText());
        }

        if(MyAchievements.UpgradeTierClicks > 0)
        {
            helpTitles.add(GetTierTitle());
            helpTokens.add(GetTierText());
        }

        if(MyAchievements.SawInfinityCount > 0)
        {
            helpTitles.add(GetInfinityTitle());
            helpTokens.add(GetInfinityText());
        }

        // The TICK UPGRADE topic is unlocked by any nonzero SpiritAnimalPath rather than by a
        // counter.
        if(IncrementalLevel.SpiritAnimalPath != 0)
        {
            helpTitles.add(GetTickUpgradeTitle());
            helpTokens.add(GetTickUpgradeText());
        }

        helpTitles.add(WrapforButton("Christmas"));
        helpTokens.add("A Gift is hidden for Christmas");

        helpTitles.add(WrapforButton("42"));
        helpTokens.add("Just because : 42");

        helpTitles.add(GetNumberTitle());
        helpTokens.add(GetNumberText());

        helpTitles.add(GetSoftLimitTitle());
        helpTokens.add(GetSoftLimitText());

        helpTitles.add(WrapforButton("MORE HELP"));
        helpTokens.add("nothing here");

        // One immediate Update fills the title at once. Otherwise it would stay blank until the
        // first 33 ms tick.
        Update();
        UpdateTopValue();
    }

    @Override
    protected void onDestroy() {
        // Clearing this lets a runnable that is already queued exit without reposting, which
        // breaks the loop.
        isActive = false;
        MainActivity.LaunchedAnActivity = false;
        super.onDestroy();
    }

    private void UpdateTopValue()
    {
        // The Handler is created in onCreate on the main thread, so Update runs on the UI thread
        // and may touch views.
        final Handler timerHandler = new Handler();
        updater = new Runnable()
        {
            @Override
            public void run()
            {
                if (isActive)
                {
                    // The next tick is posted before the work, so the cadence stays near 1000/33 ≈
                    // 30 updates per second.
                    timerHandler.postDelayed(updater, 33);
                    Update();
                }
            }
        };
        timerHandler.postDelayed(updater, 33);
    }

    private void Update()
    {
        // This is how a queued help request is consumed. Setting openMe from elsewhere gets it
        // shown within one tick.
        if(!openMe.isEmpty())
        {
            LaunchHelp(openMe);
            // Reset after launching so each request opens exactly one dialog. Without it, a new
            // dialog would stack every 33 ms.
            openMe = "";
        }

        if(ListOfAwesome.MagicFlag)
        {
            // Html.fromHtml renders any markup produced by GetString(true). When MagicFlag is set,
            // a face suffix is appended to the value.
            actionBar.setText(Html.fromHtml(IncrementalLevel.motherLevel().myVal.GetString(true) + " ( ͡° ͜ʖ ͡°)"));
        }
        else
        {
            actionBar.setText(Html.fromHtml(IncrementalLevel.motherLevel().myVal.GetString(true)));
        }
    }

    /**
     * Each title helper returns its label wrapped for the list button. For example, "INTRODUCTION"
     * becomes "---= INTRODUCTION =---"; the leading "" + does not change the string.
     */
    private static String GetIntroTitle()
    {
        return "" + WrapforButton("INTRODUCTION");
    }

    private static String GetGameBasicsTitle()
    {
        return "" + WrapforButton("GAME'S BASICS");
    }

    private static String GetAchievementsTitle()
    {
        return "" + WrapforButton("ACHIEVEMENTS");
    }

    private static String GetUpTitle()
    {
        return "" + WrapforButton("UP's");
    }

    private static String GetTickPrestigeTitle()
    {
        return "" + WrapforButton("TICK PRESTIGE");
    }

    private static String GetTierTitle()
    {
        return "" + WrapforButton("TIERS");
    }

    private static String GetInfinityTitle()
    {
        return "" + WrapforButton("INFINITY");
    }

    private static String GetTickUpgradeTitle()
    {
        return "" + WrapforButton("TICK UPGRADE");
    }

    private static String GetNumberTitle()
    {
        return "" + WrapforButton("WHAT'S THIS NUMBER?!");
    }

    private static String GetSoftLimitTitle()
    {
        return "" + WrapforButton("SOFT LIMIT");
    }

    private static String GetNumberText()
    {
        // The body is built line by line. Each "\n" becomes a line break in the dialog's TextView.
        String T = "";
        T += "You'll notice that your number will have an \"e\" in it. But what's this \"e\"? The number after the \"e\" says the number of digits after the decimal point. For example:\n";
        T += "1.0e6 = 1,000,000, or \n";
        T += "1.0e10=10,000,000,000.\n";
        T += "To have an idea, you can take these numbers in consideration:\n";
        T += "There are about 7e9 (7 billion) people in the world.\n";
        T += "If we counted every like on Facebook there would be around 5.4e12 (5.4 trillion).\n";
        T += "There are between 1e78 (10^78) and 1e82 (10^82) atoms in the universe.\n";

        T += "\n";
        T += "Well, what about if you have more than one \"e\"s?\n";
        T += "It works in a similar way, but now it's the number on the right of the 1st \"e\" has also a \"e\".\n";
        T += "Here  is a list of comparison to help.\n";
        T += "1e6 = 1,000,000\n";
        T += "1ee1 = 1e10\n";
        T += "1ee1.301 = 1e20\n";
        T += "1ee2 = 1e100\n";
        T += "1ee10 = 1e10,000,000,000\n";
        T += "eee1 = 1ee10\n";
        T += "10\u2191\u21913 = eee1\n";
        T += "eee10=1ee10,000,000,000\n";
        T += "10\u2191\u21914 = eeee1";

        return T;
    }

    /**
     * Builds and shows a modal dialog using the CustomDialog style and R.layout.helplayout, with
     * msg as its text. Tapping either the text or the surrounding popup view dismisses it.
     */
    void LaunchHelp(String msg)
    {
        // Get the layout inflater
        AlertDialog.Builder popbuilder = new AlertDialog.Builder(this, R.style.CustomDialog);
        LayoutInflater inflater = this.getLayoutInflater();

        // Inflate the layout into a view and add it to the popup
        View v = inflater.inflate(R.layout.helplayout, null);
        // The inflated view is passed with a null parent because the dialog, not an existing
        // layout, becomes its container.
        popbuilder.setView(v);

        TextView hText = v.findViewById(R.id.hTextView);
        hText.setText(msg);

        View popup = v.findViewById(R.id.helppopup);

        // show() both displays the dialog and returns it. The returned reference is stored as
        // final so the click listeners below can dismiss it.
        final AlertDialog alert = popbuilder.show();

        hText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                alert.dismiss();
            }
        });

        // The popup container has its own listener, so a tap that misses the text still closes the
        // dialog.
        popup.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                alert.dismiss();
            }
        });

    }

    private static String WrapTitle(String s)
    {
        return "\n---= " + s + " =---\n";
    }

    /**
     * Format used for every list label, for example "42" becomes "---= 42 =---", with no
     * surrounding newlines.
     */
    private static String WrapforButton(String s)
    {
        return "---= " + s + " =---";
    }

    private static String GetAchievementsText()
    {
        return "You can get achievements which will help you to progress faster. With them you can get stuff like bulk upgrading or even auto upgrading (or even clicks when buying a new UP) to make the game easier to play.";
    }

    private static String GetGameBasicsText()
    {
        // The double "\n\n" separators leave a blank line between paragraphs in the dialog.
        return "The main part of the game is upgrading.\n\nIn the beginning, whenever you can upgrade it's worth it.\n\nThe lower the upgrade is the more powerful it is.\n\nEach upgrade causes a reset of those over them.";
    }

    private static String GetInfinityText()
    {
        String T = "";
        T += "Infinity is relative in this game.\n";
        T += "\n";
        T += "You can upgrade it to have access to more advanced content\n";
        T += "\n";
        T += "But it also provides a small bonus each time you see it.\n";
        T += "\n";
        T += "When you see it once, your UP1 start with the AutoClicked bonus on each reset.\n";
        T += "\n";
        T += "From 2 to 1000 times you get to keep the corresponding UPs too.\n";
        T += "\n";
        T += "Then you get to keep tiers.\n";
        T += "If you see Infinity 1337 times, you keep all your UPs on reset and 337 tiers";
        return T;
    }

    private static String GetIntroText()
    {
        String T = "";
        T += "Incremental Unlimited is a pure Incremental.\n";
        T += "\n";
        T += "The goal is simple. Make the number as big as possible.\n";
        T += "\n";
        T += "The number will quickly become unrelatable, it will become too big to be compared to real entities.\n";
        T += "\n";
        T += "The game is conceived with a soft limit and a hard limit\n";
        T += "\n";
        T += "The soft limit is the furthest the game is designed. Once reached you \"completed\" the game.\n";
        T += "\n";
        T += "But the game is endlessly playable meaning you can get a bigger number by playing more. But the satisfaction from the progress will fade slowly.\n";
        T += "\n";
        T += "The current hard limit is 10\u2191\u219110\u2191308. It will  be reachable in a few major updates.";
        return T;
    }

    private static String GetSoftLimitText()
    {
        String T = "";
        T += "The current soft limit is eee22.\n";
        T += "\n";
        T += "Which is when the game slows down considerably.\n";
        T += "\n";
        T += "Wait patiently for new content if you have reached it.\n";
        T += "\n";
        T += "eee25 is possible though\n";
        T += "\n";
        T += "* operator prestige will be unlocked between eee20 and eee25.(May still change without warning).";

        return T;
    }

    private static String GetTickPrestigeText()
    {
        String T = "";
        // The text states a cap of 30 ticks per second, which matches the page's own 33 ms refresh
        // interval.
        T += "Tick prestige doubles the rate of update. Up to a maximum of 30 tick/s.\n";
        T += "\n";
        T += "After that it provides a tick power which doubles with each prestige.\n";
        T += "\n";
        T += "Tick power works as a multiplier so that UP#1 = UP#1 + UP#2 * tick power\n";
        T += "\n";
        T += "Generalized:\n";
        T += "UP#N = UP#N + UP#N+1 * tick power";

        return T;
    }

    private static String GetTickUpgradeText()
    {
        String T = "";
        T += "Tick power can be improved with time compression.\n";
        T += "\n";
        T += "Only time wizards can compress time with extreme efficiency.\n";
        T += "\n";
        T += "Time compression affects how the tick power grows. Instead of doubling, it will increase of an enormous amount.\n";
        T += "\n";
        T += "Little is known on how exactly the wizards help.\n";
        T += "\n";
        T += "The best theory so far comes from a scientist called Quillmoor :\n \"Cat tick upgrades are spaced far apart. Take some time to build up to each, but give a large boost. Dog tick upgrades are spaced close together, you can buy near-constantly, but they give a smaller boost each time.\"";

        return T;
    }

    private static String GetTierText()
    {
        String T = "";
        T += "Tier happens when you have 1000 UPS\n";
        T += "\n";
        T += "It simulates the addition of more UPS\n";
        T += "\n";
        T += "The cost increase per UP is squared each tier.\n";
        T += "\n";
        T += "So instead of increasing of 20 fold, it will increase of 400 fold in tier 1.\n";
        T += "\n";
        T += "The tier provides a tier power which is applied to the upgraded UPs.\n";
        T += "\n";
        T += "Tier power compounds to the tick power\n";
        T += "\n";
        T += "It's calculated from the UP999.\n";
        // The formula is displayed as plain text. The carets are shown literally and are not
        // evaluated.
        T += "Tier power=(UP#999^0.3)^2^(TierLevel)\n";
        T += "\n";
        T += "For this reason UP999 doesn't have this power.";

        return T;
    }

    private static String GetUpText()
    {
        String T = "";
        T += "The #2 adds itself to the #1, the #3 to the #2 and so on..\n";
        T += "\n";
        T += "Getting as many of them as possible makes your score increase faster.\n";
        T += "\n";
        T += "You could consider the #n as the n'th derivative of the score.\n";
        T += "\n";
        T += "You can get up to a thousand of them.\n";
        T += "\n";
        // This is the only topic body describing touch input. Like the others, it is a fixed
        // string, so changing the gameplay does not update it.
        T += "Tapping anywhere in the scroll area adds 1 to the last UP.\n";
        T += "\n";
        T += "You can tap with multiple fingers at the same time.";

        return T;
    }
}
