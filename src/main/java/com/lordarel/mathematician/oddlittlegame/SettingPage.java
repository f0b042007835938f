/*
 * Builds the settings screen. In onCreate each switch and the radio group write straight into
 * mySettings. Export first saves the running game through MainActivity.SaveSmallScore, then copies
 * the text of the "SmallGame" file to the clipboard. Import writes pasted text into that same file
 * and asks MainActivity.GetScore to load it, unless the text is one of the secret inputs. Reset
 * only happens after a confirming dialog. UpdateTexts redraws the double speed time and the
 * statistics after each change that can alter them.
 */
package com.lordarel.mathematician.oddlittlegame;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

import holidays.Christmas;
import holidays.Spooktober;

/**
 * Statistics and achievements, game export, import and reset, and the settings: double speed,
 * frames per second, achievement pop-ups at the top, old button texts. In December a gift opens
 * the Christmas screen, in October a button opens Spooktober.
 */
public class SettingPage extends AppCompatActivity
{
    // Frames per second that can be chosen, in the order of their radio buttons.
    private static final int[] FpsChoices = {30, 20, 15, 10};
    /**
     * This array must have the same length and order as FpsChoices: index i of one matches index i
     * of the other. Both the initial check and the listener below depend on this.
     */
    private static final int[] FpsButtons = {R.id.Fps30, R.id.Fps20, R.id.Fps15, R.id.Fps10};

    /**
     * The "SmallGame" file is both the source for export and the target for import.
     */
    private FileManager SmallGameFileManager;
    private TextView statistics;
    private TextView doubleSpeedText;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_page);
        SmallGameFileManager = new FileManager("SmallGame", this);
        statistics = findViewById(R.id.StatisticsText);
        doubleSpeedText = findViewById(R.id.DoubleSpeedText);

        findViewById(R.id.SettingToGameButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.ExportButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving first makes the clipboard hold the current game, not whatever the file
                // held from an earlier save.
                MainActivity.SaveSmallScore(SettingPage.this, SmallGameFileManager);
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("SmallGame", SmallGameFileManager.GetString()));
                Toast.makeText(SettingPage.this, "Game copied to the clipboard", Toast.LENGTH_SHORT).show();
            }
        });

        final EditText importText = findViewById(R.id.ImportText);
        findViewById(R.id.ImportButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // trim drops the spaces and line breaks that a paste often brings. So "42 " still
                // counts as 42, and whitespace alone counts as empty.
                Import(importText.getText().toString().trim());
                UpdateTexts();
            }
        });

        findViewById(R.id.ResetButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AskReset();
            }
        });

        Switch doubleSpeed = findViewById(R.id.DoubleSpeedSwitch);
        // The saved state is set before the listener is attached, so setting it does not fire the
        // listener and write the value back.
        doubleSpeed.setChecked(mySettings.DoubleTickActivated);
        doubleSpeed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                mySettings.DoubleTickActivated = isChecked;
                // The same call follows a frame rate change below, so updateModulo runs after
                // every change to either setting.
                mySettings.updateModulo();
                UpdateTexts();
            }
        });

        RadioGroup fps = findViewById(R.id.FpsGroup);
        // If DemandedFPS matches none of the choices, no radio button is checked. The check also
        // happens before the listener is attached, so it does not trigger the listener.
        for (int i = 0; i < FpsChoices.length; i++) {
            if (FpsChoices[i] == mySettings.DemandedFPS) {
                fps.check(FpsButtons[i]);
            }
        }
        fps.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id that is not in FpsButtons leaves DemandedFPS unchanged, but
                // updateModulo still runs.
                for (int i = 0; i < FpsButtons.length; i++) {
                    if (FpsButtons[i] == checkedId) {
                        mySettings.DemandedFPS = FpsChoices[i];
                    }
                }
                mySettings.updateModulo();
            }
        });

        Switch atTop = findViewById(R.id.AchievementTopSwitch);
        atTop.setChecked(mySettings.AchievementAtTop);
        atTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                mySettings.AchievementAtTop = isChecked;
            }
        });

        Switch oldTexts = findViewById(R.id.OldTextsSwitch);
        oldTexts.setChecked(mySettings.oldVersion);
        oldTexts.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                mySettings.oldVersion = isChecked;
                // The new texts are only written when these flags ask for them.
                MainActivity.UpdateBuyLevelText = true;
                MainActivity.UpdateTickLevelText = true;
            }
        });

        // Uses the month of the device's current date. Each holiday button is visible only during
        // its month and is removed from the layout at all other times.
        int month = Calendar.getInstance().get(Calendar.MONTH);
        ShowHoliday(R.id.ChristmasButton, month == Calendar.DECEMBER, Christmas.class);
        ShowHoliday(R.id.SpooktoberButton, month == Calendar.OCTOBER, Spooktober.class);

        UpdateTexts();
    }

    @Override
    protected void onDestroy() {
        // Runs however the page is left, not only through the back-to-game button.
        MainActivity.LaunchedAnActivity = false;
        super.onDestroy();
    }

    /**
     * Some special numbers unlock secret achievements. Any other text is taken as an exported
     * game; GetScore leaves the game as it was when the text is not one.
     */
    private void Import(String text) {
        // The secret texts are tested before anything is saved, so they never overwrite the stored
        // game. Any text beginning with "3.14159", such as "3.1415926", counts as pie.
        if (text.isEmpty()) {
            MyAchievements.UnlockDumbImport();
        } else if (text.equals("42")) {
            MyAchievements.UnlockImportedLife();
        } else if (text.equals("1337")) {
            MyAchievements.UnlockLeetBoolean();
        } else if (text.startsWith("3.14159")) {
            MyAchievements.UnlockImportedPie();
        } else if (SmallGameFileManager.SaveString(text)) {
            MainActivity.GetScore(this, SmallGameFileManager);
        }
    }

    private void AskReset() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The "No" button shares this listener and does nothing. After "Yes", the levels
                // and achievements are reset, then the texts are redrawn so the statistics show
                // the reset at once.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    IncrementalLevel.ResetAll();
                    MyAchievements.reset();
                    UpdateTexts();
                }
            }
        };
        new AlertDialog.Builder(this).setMessage("Reset the whole game? Your progress will be lost.")
                .setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }

    private void ShowHoliday(int buttonId, boolean isHoliday, final Class<?> holiday) {
        View button = findViewById(buttonId);
        // GONE, unlike INVISIBLE, also frees the button's space in the layout. The click listener
        // is attached even while the button is hidden.
        button.setVisibility(isHoliday ? View.VISIBLE : View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingPage.this, holiday));
            }
        });
    }

    /**
     * Integer division drops part minutes. For example, 18000 stored ticks show as 5 min, and 3599
     * ticks show as 0 min.
     */
    private void UpdateTexts() {
        // 60 double speed ticks make a second, as the Christmas gift counts them.
        doubleSpeedText.setText("Stored double speed: " + (mySettings.DoubledTicks / 3600) + " min");
        String text = MyAchievements.GetStatisticTitle() + MyAchievements.GetStatisticText()
                + MyAchievements.GetAchievementTitle() + MyAchievements.GetAchievementText()
                + MyAchievements.GetSecretAchievementTitle() + MyAchievements.GetSecretAchievementText()
                + MyAchievements.GetMiscellaneousTitle() + MyAchievements.GetMiscellaneousText();
        // The achievement texts use "\n", but HTML collapses raw line breaks, so each one is
        // turned into <br /> before parsing.
        statistics.setText(Html.fromHtml(text.replace("\n", "<br />")));
    }
}
