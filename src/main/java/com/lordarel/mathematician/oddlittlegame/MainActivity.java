/*
 * Runs the game's main screen. onCreate wires the views and buttons, sets up the ad and sign-in
 * clients, and loads settings, achievements and the game save. It then starts a Handler loop that
 * calls Update about every 17 ms. Each counted tick refreshes the button captions and visible
 * level rows, advances the game through IncrementalLevel.Update on its own period, and every
 * LongPace ticks saves and submits leaderboard scores. Other code requests work through static
 * flags and lists (LaunchChoice, resetSpiritAnimal, listOfAchievements, removeAds), which the loop
 * picks up on a later tick. Save text is one value or comma-separated number parts per line:
 * GetScore reads it by its version header, and SaveScore writes it.
 */
package com.lordarel.mathematician.oddlittlegame;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.games.EventsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayersClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Implements RewardedVideoAdListener so that the rewarded-video instance created in onCreate
 * reports its load, start, close and reward events back to this activity.
 */
public class MainActivity extends AppCompatActivity implements RewardedVideoAdListener {

	/**
	 * Set to this in onCreate so the anonymous listeners below can reach the activity, where this
	 * would mean the listener object.
	 */
	public MainActivity mainActivity;

	public static final String GameVersion = "0.5.16";
	/**
	 * Taken from the save header by the loaders; onCreate fills it with GameVersion if it is still
	 * empty after loading.
	 */
	static public String InitialGameVersion = "";
	/**
	 * GetScore matches this header for the full three-part format; GetScoreBak reads the legacy
	 * file only when its header equals it.
	 */
	static public final String SaveVersion = "3.0.2";
	public static int RC_SIGN_IN = 100;
	/**
	 * Guards the settings and help buttons against a second tap while an intent is being started.
	 */
	private boolean isClicking = false;
	public Context myContext;
	/**
	 * False while GetScore runs; every exit path of GetScore sets it back to true. Update skips
	 * all game work while it is false.
	 */
	static boolean isPlaying = true;
	static boolean isRed = false;
	// Client used to sign in with Google APIs
	private GoogleSignInClient mGoogleSignInClient;
	private Button mAddLevel;
	private Button mColor;
	private Button mInfiniteExtension;
	private ImageView mOpenSetting;
	private ImageView mOpenHelp;

	MyAdapter mAdapter;
	private Button mOperatorPrestige;
	private Button mMicroTickPrestige;
	private Button mTickPowerPrestige;
	private myLinearLayoutManager mLayoutManager;
	private ScrollView scrollView2;
	private TextView hintText;
	private RecyclerView mRecyclerView;
	private Space space;
	private TextView dragger;
	private TextView noteText;
	View root;
	private ActionBar actionBar;
	private TextView TopValue;
	private AdView mAdView;
	String name;

	/**
	 * tickCount wraps modulo this value, and the wrap to zero triggers saving, score submission
	 * and hint rotation. Without double speed only every second call counts, so 900 counted ticks
	 * take about 900 × 2 × 17 ms ≈ 30 s; with double speed they take about 15 s.
	 */
	static private int LongPace = 900;


	private EventsClient mEventsClient;
	private LeaderboardsClient mLeaderboardsClient;
	private PlayersClient mPlayersClient;
	private boolean isLaunched = false;

	public static FirebaseAnalytics mFirebaseAnalytics;
	public ImageView spiritAnimal;

	public EditText mCostStepMulti;

	static boolean fixMe;

	/**
	 * When set, onResume registers this activity again as the rewarded-video listener and syncs
	 * the reward button with whether an ad is loaded. The flag is not cleared here.
	 */
	public static boolean ReactivateListener = false;

	/**
	 * The settings and help buttons only open a page while this is false, and they set it when
	 * they do.
	 */
	public static boolean LaunchedAnActivity;
	/**
	 * When set, Update still shows one queued achievement popup per tick but then returns before
	 * any display or game work.
	 */
	public static boolean isPaused;
	private static boolean isActive;
	/**
	 * Busy flag for LaunchAchievement, so only one achievement toast is built at a time.
	 */
	static boolean AlreadyRunning;
	/**
	 * Request flag that Update consumes by opening the animal choice dialog.
	 */
	static boolean LaunchChoice;
	/**
	 * Set when infinity is first reached, so UpdateBuyLevel and UpdateTickLevel rewrite their
	 * captions once on the next refresh.
	 */
	static boolean UpdateBuyLevelText;
	static boolean UpdateTickLevelText;
	/**
	 * True while the banner ad is showing; hint text rotates only when it is false.
	 */
	static boolean adVisible;
	/**
	 * Which portrait was tapped last in a choice dialog; the confirm button reads these. Being
	 * static, they keep their values from one dialog to the next.
	 */
	static boolean clickedFastAnimal;
	static boolean clickedStrongAnimal;
	static boolean needToResetRecycler;
	static boolean resetSpiritAnimal;
	static boolean updateBackGround = true;
	/**
	 * Index of the next portrait blurb, shared by both portraits and both dialogs. It wraps at 4
	 * in the time-wizard dialog and at 5 in the space-wizard one.
	 */
	static int textid;
	private static int tickCount;
	/**
	 * Counted ticks modulo MyAchievements.AutoBuyRate(); an automatic UP purchase fires each time
	 * it returns to zero.
	 */
	private static int tickTautoBuyCount = 1;
	/**
	 * Counted ticks modulo IncrementalLevel.UpdatePeriod; the game state advances only when it is
	 * zero.
	 */
	private static int tickUCount;
	static List<Boolean> tempL;
	static ArrayList<String> listOfAchievements;
	static ArrayList<String> listOfAdvices;
	/**
	 * Update treats these two lists as parallel: text view i shows the value of the level whose
	 * index is listOfUpToUpdate.get(i).
	 */
	static ArrayList<TextView> listOfUpTextViews;
	static ArrayList<Integer> listOfUpToUpdate;

	/**
	 * Each flag is true from a long press until the finger lifts or the touch is cancelled. While
	 * it is true, Update rewrites the open note with live text for that button.
	 */
	private Boolean mMicroTickPrestigeHeld = false;
	private Boolean mTickPowerPrestigeHeld = false;
	private Boolean mInfiniteExtensionHeld = false;
	private Boolean mAddLevelHeld = false;

	//для рекламы
	private TextView mAdCount;
	private ImageView mRewardAd;
	/**
	 * Flipped on every Update call. Without double speed, the calls where it turns false return
	 * early, which halves the tick rate.
	 */
	static boolean reward;
	static boolean ReachedInfinity = false;

	//для рекламы
	public static RewardedVideoAd mRewardedVideoAd;

	/**
	 * Request flag that Update consumes by calling RemoveAds on the UI loop.
	 */
	public static boolean removeAds = false;


	@Override
	protected void onDestroy() {
		// Persists the game, achievements and settings before the ad views are released; the same
		// three saves run in onStop and onPause.
		SaveScore(myContext, MainGameFileManager);
		MyAchievements.SaveAchievements(myContext, AchievementFileManager);
		mySettings.SaveSettings(myContext, SettingsFileManager);

		if (mAdView != null) {
			mAdView.destroy();
		}
		//для рекламы
		mRewardedVideoAd.destroy(this);
		// Clearing this stops the Update loop from rescheduling itself on its next run, and lets a
		// later updateData start a new loop.
		isLaunched = false;
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
		SaveScore(myContext, MainGameFileManager);
		MyAchievements.SaveAchievements(myContext, AchievementFileManager);
		mySettings.SaveSettings(myContext, SettingsFileManager);
	}

	private void signIn() {
		startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		if (requestCode == RC_SIGN_IN) {
			GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);

			// A failed sign-in shows its status message in a dialog. A success only reads the
			// account here; the later sign-in checks use GoogleSignIn.getLastSignedInAccount.
			if (result.isSuccess()) {
				// The signed in account is stored in the result.
				GoogleSignInAccount signedInAccount = result.getSignInAccount();
			} else {
				String message = result.getStatus().getStatusMessage();
				// Falls back to a fixed text when the status carries no message, so the dialog
				// never shows an empty body.
				if (message == null || message.isEmpty()) {
					message = "uh";
				}
				new AlertDialog.Builder(this).setMessage(message)
						.setNeutralButton(android.R.string.ok, null).show();
			}
		}
	}

	@Override
	protected void onPause() {
		//для рекламы
		if (mAdView != null) {
			mAdView.pause();
		}
		// The rewarded-video instance is paused along with the banner and resumed in onResume,
		// which keeps it in step with the activity lifecycle.
		mRewardedVideoAd.pause(this);

		SaveScore(myContext, MainGameFileManager);
		MyAchievements.SaveAchievements(myContext, AchievementFileManager);
		mySettings.SaveSettings(myContext, SettingsFileManager);

		// isActive mirrors the foreground state: false from onPause until onResume sets it again.
		isActive = false;
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		isActive = true;
		//для рекламы
		if (mAdView != null) {
			mAdView.resume();
		}
		mRewardedVideoAd.resume(this);

		// After another screen has taken over the rewarded-video listener, this makes the reward
		// button show only when an ad is ready again.
		if (ReactivateListener) {
			mRewardedVideoAd.setRewardedVideoAdListener(this);
			if (mRewardedVideoAd.isLoaded()) {
				mRewardAd.setVisibility(View.VISIBLE);
			} else {
				mRewardAd.setVisibility(View.INVISIBLE);
			}
		}
	}

	//здесь код для рекламы


	private int LoadAtempt = 0;

	/**
	 * LoadAtempt counts attempts since the last successful load; each failure calls this method
	 * again, so the count climbs until an ad loads. The unit id rotates by bands of 150 attempts:
	 * 1–150 use the last id, 151–300 the sixth, and above 900 the first. When versionDev is 242,
	 * the fixed unit id in the first branch is used instead.
	 */
	private void loadRewardedVideoAd() {
		LoadAtempt++;
		if (242 == versionDev) {                                                                                //debugging
			mRewardedVideoAd.loadAd("ca-app-pub-3940256099942544/5224354917",
					new AdRequest.Builder().build());
		} else if(LoadAtempt>900) {
			mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID_1",
					new AdRequest.Builder().build());
		} else if(LoadAtempt>750) {
			mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID_2",
					new AdRequest.Builder().build());
		} else if(LoadAtempt>600) {
			mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID_3",
					new AdRequest.Builder().build());
		} else if(LoadAtempt>450) {
			mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID_4",
					new AdRequest.Builder().build());
		} else if(LoadAtempt>300) {
			mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID_5",
					new AdRequest.Builder().build());
		} else if(LoadAtempt>150) {
			mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID_6",
					new AdRequest.Builder().build());
		}else {
			mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID_7",
					new AdRequest.Builder().build());
		}
	}


	@Override
	public void onRewarded(RewardItem reward) {
			// Update spends one DoubledTicks per call while double speed is on. At about 17 ms per
			// call, 18000 ticks last about 306 s, roughly the five minutes the ad dialog promises.
			LaunchAchievement("+18000 double speed ticks");
			mySettings.DoubledTicks += 18000;
			mRewardAd.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onRewardedVideoAdLeftApplication() {
		Toast.makeText(this, "onRewardedVideoAdLeftApplication",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onRewardedVideoAdClosed() {
		// Starts loading the next ad right away, so the reward button can come back once it is
		// ready.
		loadRewardedVideoAd();

		// Only asks when double speed is off. Choosing the negative button leaves the earned ticks
		// banked in DoubledTicks for later use from the settings.
		if(!mySettings.DoubleTickActivated) {

			DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
						case DialogInterface.BUTTON_POSITIVE:
							mySettings.DoubleTickActivated = true;
							break;

							case DialogInterface.BUTTON_NEGATIVE:
							break;
					}
				}
			};

			new AlertDialog.Builder(this).setMessage("Double speed is deactivated, do you want to activate it?").setPositiveButton("Yes! I want speed!", dialogClickListener)
					.setNegativeButton("Store it in the settings!", dialogClickListener).show();
		}
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int i) { loadRewardedVideoAd(); }

	@Override
	public void onRewardedVideoAdLoaded() {
		// Logs how many attempts it took to get an ad before resetting the counter, then shows the
		// reward button.
		Bundle bundle = new Bundle();
		bundle.putString("Count", String.valueOf(LoadAtempt));
		mFirebaseAnalytics.logEvent("Attempts_to_have_ads", bundle);
		LoadAtempt = 0;
		mRewardAd.setVisibility(View.VISIBLE);
	}

	@Override
	public void onRewardedVideoAdOpened() {
	}

	@Override
	public void onRewardedVideoStarted() {
		// Hides the button as soon as playback starts, so the same ad cannot be offered again.
		mRewardAd.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onRewardedVideoCompleted() {
	}



	/**
	 * When this equals 242, onCreate wipes and seeds the game with large values,
	 * loadRewardedVideoAd uses its fixed unit id, and the dev button leaves MagicFlag off.
	 */
	static long versionDev = 230;                                //debugging

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Number formats must be set before any ReInfinite value is turned into text by the
		// loaders or by Update.
		ReInfinite.setFormats();
		// These lists are static, so they are rebuilt on every onCreate to drop views and entries
		// left over from an earlier instance of the activity.
		listOfUpToUpdate = new ArrayList<>();
		listOfUpTextViews = new ArrayList<>();
		listOfAchievements = new ArrayList<>();
		listOfAdvices = new ArrayList<>();
		mainActivity = this;

		//для рекламы
		mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
		mRewardedVideoAd.setRewardedVideoAdListener(this);

		mAdCount = findViewById(R.id.adCount);

		loadRewardedVideoAd();

		mRewardAd = findViewById(R.id.rewardAdButton);


			mRecyclerView = findViewById(R.id.MyRecycler);
			// A fixed size lets the RecyclerView skip re-measuring itself when its items change.
			// Its height is driven instead by the drag handle and by the saved DemandedTall.
			mRecyclerView.setHasFixedSize(true);

			// use a linear layout manager
			mLayoutManager = new myLinearLayoutManager(this);
			mRecyclerView.setLayoutManager(mLayoutManager);

			scrollView2 = findViewById(R.id.scrollView2);
			mAdapter = new MyAdapter();
			hintText = findViewById(R.id.hintText);
			mRecyclerView.setAdapter(mAdapter);

			space = findViewById(R.id.emptySpace);
			dragger = findViewById(R.id.dragText);
			dragger.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			// The lowest recycler height is 54 dp converted to pixels; at a density of 2.0 that is
			// 108 px.
			minHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54, this.getResources().getDisplayMetrics());
			SmallGameFileManager = new FileManager("SmallGame", this);
			// dragging the handle resizes the recycler between minHeight and maxHeight
			dragger.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {

					switch (event.getAction()) {
						case (MotionEvent.ACTION_DOWN):
							// Only the start position is needed here; ACTION_MOVE measures the
							// finger's travel from it.
							yStart = event.getY();
							InitialHeight = mRecyclerView.getLayoutParams().height;
							return true;
						case (MotionEvent.ACTION_MOVE):
							yEnd = event.getY();
							// The finger's travel is divided by upT (3), so a 60 px drag changes
							// the height by 20 px.
							deltaSlide = (int) ((yEnd - yStart) / upT);

							futureHeight = mRecyclerView.getLayoutParams().height + deltaSlide;

							// Four cases pick the new height. Near the top it snaps to maxHeight;
							// near minHeight it snaps to minHeight. Inside the band it resizes
							// freely, and otherwise it is pinned at maxHeight − minHeight −
							// minHeight×10/54. With minHeight 108 and maxHeight 1000, that pin
							// height is 872. A futureHeight above 926 snaps to 1000, below 128
							// snaps to 108, 129–852 moves freely, and 853–926 pins at 872.
							if (futureHeight + 20 > maxHeight - minHeight / 2) {
								mRecyclerView.getLayoutParams().height = maxHeight;
								isDragging = true;
							} else if (futureHeight - 20 < minHeight) {
								isDragging = true;
								mRecyclerView.getLayoutParams().height = minHeight;
							} else if (futureHeight + 20 <= maxHeight - minHeight - minHeight*10/54 && futureHeight - 20 <= maxHeight - minHeight - minHeight*10/54) {
								if (futureHeight + 20 < maxHeight && futureHeight - 20 > minHeight) {
									mRecyclerView.getLayoutParams().height += deltaSlide;
									isDragging = true;
								}
							} else {
								mRecyclerView.getLayoutParams().height = maxHeight - minHeight - minHeight*10/54;
								isDragging = true;
							}

							// After a height change the layout is requested and the recycler's
							// measured height is stored in DemandedTall. onCreate restores that
							// value on the next launch. The measured height comes from the last
							// completed measure pass.
							if (isDragging) {
								mRecyclerView.requestLayout();
								try {
									mySettings.DemandedTall = mRecyclerView.getMeasuredHeight();
									dragger.setText("");
									isDragging = false;
								} catch (Exception ex) {
									ex.printStackTrace();
								}
							}
							return true;
						case (MotionEvent.ACTION_UP):
							// Returning false on release and on a second pointer ends this
							// gesture's handling in the listener.
							return false;
						case (MotionEvent.ACTION_POINTER_DOWN):
							return false;
					}
					return true;
				}
			});
			scrollView2.invalidate();
			tempL = new ArrayList<>();
			tempL.add(true);
		mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, mRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
				@Override
				public void onItemClick() {
					}
				})
			);

		myContext = this;


		//для рекламы
		mRewardAd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The confirm dialog is offered only when an ad is loaded. The check is repeated
				// on Yes because the ad may have been shown or dropped while the dialog was open.
				if (mRewardedVideoAd.isLoaded()) {
					DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							switch (which){
								case DialogInterface.BUTTON_POSITIVE:
									if (mRewardedVideoAd.isLoaded()) {
										mRewardedVideoAd.show();
									}
									break;

								case DialogInterface.BUTTON_NEGATIVE:
									break;
							}
						}
					};

					new AlertDialog.Builder(myContext).setMessage("Do you want to watch an ad to get 5min at double speed?").setPositiveButton("Yes!", dialogClickListener)
							.setNegativeButton("I didn't mean to click this.", dialogClickListener).show();
				}
			}
		});

			root = findViewById(R.id.overallLayout);

			// The three stores must exist before anything saves; onPause, onStop and the Update
			// loop all write through them.
			MainGameFileManager = new FileManager("MainGame", this);
			AchievementFileManager = new FileManager("Achievement", this);
			SettingsFileManager = new FileManager("Settings", this);

			mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

			mGoogleSignInClient = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
			// Sign-in is started only when no account is remembered; the result returns to
			// onActivityResult with RC_SIGN_IN.
			if (GoogleSignIn.getLastSignedInAccount(this) == null) {
				signIn();
			}

			spiritAnimal = findViewById(R.id.SpiritImage);
			spiritAnimal.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping the animal portrait reopens the choice dialog. Once any tick
					// prestige level has been bought, changing the animal resets operator
					// progress.
					LaunchChoiceDialog(IncrementalLevel.TickPrestigeLevel != 0);
				}
			});


			// Settings are loaded before the banner decision because RemovedAds and the saved
			// recycler height DemandedTall come from them.
			mySettings.LoadSettings(myContext, SettingsFileManager);

			// The banner is set up only for devices not on the ListOfAwesome list and when ads
			// were not removed. Otherwise mAdView stays null, which the null checks in the
			// lifecycle methods and RemoveAds allow for.
			if (!this.isAwesome() && !mySettings.RemovedAds) {
			MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");                                                    //Publisher Code

			mAdView = findViewById(R.id.adView);
			final AdRequest request = new AdRequest.Builder().build();
			mAdView.loadAd(request);

			mAdView.setAdListener(new AdListener() {
				private void showToast(String message) {
					Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onAdLoaded() {
					// A loaded banner replaces the hint text, and adVisible stops Update from
					// rotating hints underneath it.
					hintText.setVisibility(View.INVISIBLE);
					adVisible = true;
					if (mAdView.getVisibility() != View.VISIBLE) {
						mAdView.setVisibility(View.VISIBLE);
					}
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					// On a failed load the banner is hidden and the hint text takes its place
					// again.
					adVisible = false;
					mAdView.setVisibility(View.INVISIBLE);
					hintText.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAdOpened() {
					// Code to be executed when an ad opens an overlay that
					// covers the screen.
				}

				@Override
				public void onAdLeftApplication() {
					// Code to be executed when the user has left the app.
				}

				@Override
				public void onAdClosed() {
					// Code to be executed when when the user is about to return
					// to the app after tapping on an ad.
				}
			});
		}



			noteText = findViewById(R.id.tvNote);

			// UpdateHintText picks one of these at random, at start-up and on each LongPace wrap
			// while no banner is shown.
			listOfAdvices.add("Click the question mark for more in depth help.");
			listOfAdvices.add("Click the gear for statistics, game import/export/reset and double speed bonus.");
			listOfAdvices.add("Reduce the fps if your phone get too warm. In the settings.");
			listOfAdvices.add("You can import some specific numbers, they give secret achievements.");
			listOfAdvices.add("You can join the cult of 42 on discord in help->more help.");
			listOfAdvices.add("Hold buttons to get more information.");
			listOfAdvices.add("If you completed Idle 42. Tap the +1 in the app to get 5k bonus clicks!");

			UpdateHintText();


			mColor = findViewById(R.id.ButtonColor);
			mColor.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the colour choice dialog. The first tap also queues two joke
					// achievement popups, guarded by itDidntHappen so they only appear once.
					mySettings.LaunchChoiceDialog(mainActivity);
					if (!MyAchievements.itDidntHappen) {
						MyAchievements.itDidntHappen = true;
						MyAchievements.LaunchAchievement("Achievement unlocked :\nLol this is a test");
						MyAchievements.LaunchAchievement("The achievement was a lie  \n( ͡° ͜ʖ ͡°)");
					}
				}
			});

			mOperatorPrestige = findViewById(R.id.CB_prestige);
			mOperatorPrestige.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					IncrementalLevel.AttemptOperatorLevelUp();
				}
			});

			mTickPowerPrestige = findViewById(R.id.TickPowerButton);
			// Touch listeners return false so the click and long-click listeners still receive the
			// gesture. Release or cancel closes the note that a long press opened.
			mTickPowerPrestige.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent motionEvent) {
					switch (motionEvent.getAction()) {
						case MotionEvent.ACTION_UP:
							mTickPowerPrestigeHeld = false;
							CloseNote();
							break;
						case MotionEvent.ACTION_CANCEL: {
							mTickPowerPrestigeHeld = false;
							CloseNote();
						}
					}
					return false;
				}
			});
			mTickPowerPrestige.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					IncrementalLevel.AttemptTickLevelUp(false);
				}
			});
			mTickPowerPrestige.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// The note opens with the button's help text; Update keeps it current while
					// the held flag stays true. Returning true consumes the long press, so no
					// click fires on release.
					mTickPowerPrestigeHeld = true;
					LaunchNote(GetAnimalLevelText());
					return true;
				}
			});

			mInfiniteExtension = findViewById(R.id.InfiniteExtensionButton);
			mInfiniteExtension.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent motionEvent) {
					switch (motionEvent.getAction()) {
						case MotionEvent.ACTION_UP:
							mInfiniteExtensionHeld = false;
							CloseNote();
							break;
						case MotionEvent.ACTION_CANCEL: {
							mInfiniteExtensionHeld = false;
							CloseNote();
						}
					}
					return false;
				}
			});

			mInfiniteExtension.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					IncrementalLevel.AttemptInfinityLevelUp();
				}
			});
			mInfiniteExtension.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					mInfiniteExtensionHeld = true;
					LaunchNote(GetInfinityLevelText());
					return true;
				}
			});

			mOpenSetting = findViewById(R.id.SettingButton);
			mOpenSetting.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Both flags must be clear to start the page; LaunchedAnActivity stays set
					// after the start, so repeated taps cannot stack pages.
					if (!isClicking && !LaunchedAnActivity) {
						LaunchedAnActivity = true;
						isClicking = true;

						Intent myIntent = new Intent(myContext, SettingPage.class);
						myContext.startActivity(myIntent);

						isClicking = false;
					}
				}
			});

			mOpenHelp = findViewById(R.id.HelpButton);
			mOpenHelp.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (!isClicking && !LaunchedAnActivity) {
						LaunchedAnActivity = true;
						isClicking = true;

						Intent myIntent = new Intent(myContext, HelpPage.class);
						myContext.startActivity(myIntent);

						isClicking = false;
					}
				}
			});

			Button mAdd100 = findViewById(R.id.add100Button);
			mAdd100.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Adds 1, then multiplies mantissa and exponent by 10 directly and calls
					// Update to bring the value back into its normal form. The button is hidden
					// until the dev button reveals it.
					IncrementalLevel.motherLevel().myVal.add(new ReInfinite(1.0));
					IncrementalLevel.motherLevel().myVal.mantissa *= 10;
					IncrementalLevel.motherLevel().myVal.exponent *= 10;
					IncrementalLevel.motherLevel().myVal.Update();
				}
			});

			mMicroTickPrestige = findViewById(R.id.CB_micro_tick_prestige);
			mMicroTickPrestige.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent motionEvent) {
					switch (motionEvent.getAction()) {
						case MotionEvent.ACTION_UP:
							mMicroTickPrestigeHeld = false;
							CloseNote();
							break;
						case MotionEvent.ACTION_CANCEL: {
							mMicroTickPrestigeHeld = false;
							CloseNote();
						}
					}
					return false;
				}
			});
			mMicroTickPrestige.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// After infinity is reached, this button grants the maximum bulk of micro-tick
					// levels for free instead of buying one.
					if (ReachedInfinity) {
						IncrementalLevel.FreeMicroTickPrestigeLevelUp(MyAchievements.MicroTickBulkMax());
					} else {
						IncrementalLevel.AttemptMicroTickLevelUp(false);
					}
				}
			});
			mMicroTickPrestige.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					mMicroTickPrestigeHeld = true;
					LaunchNote(GetTickLevelText());
					return true;
				}
			});

			createNotificationChannel();

			Button mPrestigeDev = findViewById(R.id.addPrestige);
			mPrestigeDev.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Raises the operator prestige level and sets the unlocked height to 1e100;
					// this button is also revealed only through the dev button.
					IncrementalLevel.OperatorPrestigeLevelUp(true);
					ReInfinite.UnlockedHeight = 1e100;
				}
			});

			final Button mDevButton = findViewById(R.id.DevButton);
			mDevButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SaveScore(myContext, MainGameFileManager);
					MyAchievements.SaveAchievements(myContext, AchievementFileManager);
					// The first tap only unlocks the CuriousGamer achievement. Later taps check
					// the device against the ListOfAwesome lists and reveal the two dev buttons on
					// a match. The game is saved beforehand.
					if (MyAchievements.CuriousGamer) {
						if (testAwesome() || isTester()) {
							if (242 != versionDev) {
								// MagicFlag makes SaveScore and SaveSmallScore return without
								// writing, stops leaderboard submission, and marks the top value
								// with a face.
								ListOfAwesome.MagicFlag = true;
							}
							mAdd100.setVisibility(View.VISIBLE);
							mPrestigeDev.setVisibility(View.VISIBLE);
						}
					} else {
						MyAchievements.UnlockCurious();
					}
				}
			});


			getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			getSupportActionBar().setCustomView(R.layout.actionbar);
			actionBar = getSupportActionBar();
			actionBar.setBackgroundDrawable(new ColorDrawable(Color.rgb(0, 128, 255)));
			TopValue = findViewById(R.id.action_bar_title);
			TopValue.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// From deep in the list, jumping is used instead of a smooth scroll, which
					// would animate through every row. The threshold is an average visible index
					// of 50.
					if (mainActivity.getVisibleAvg() > 50)
						mLayoutManager.scrollToPosition(0);
					else
						mRecyclerView.smoothScrollToPosition(0);
				}
			});

			// As in the save loaders, constructing an IncrementalLevel registers a new level. This
			// one exists before GetScore fills in its value.
			new IncrementalLevel();
			mAddLevel = findViewById(R.id.CB_add_level);
			mAddLevel.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent motionEvent) {
					switch (motionEvent.getAction()) {
						case MotionEvent.ACTION_UP:
							mAddLevelHeld = false;
							CloseNote();
							break;
						case MotionEvent.ACTION_CANCEL: {
							mAddLevelHeld = false;
							CloseNote();
						}
						break;
					}
					return false;
				}
			});
			mAddLevel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Buying is blocked after infinity, but the tap still scrolls to the end of
					// the list: it jumps when more than 50 rows away, otherwise it scrolls
					// smoothly.
					if (!ReachedInfinity) {
						IncrementalLevel.AttemptUpUpgrade(mainActivity, false);
					}
					if (mainActivity.getVisibleAvg() < IncrementalLevel.maxLevel - 50)
						mLayoutManager.scrollToPosition(IncrementalLevel.LevelList.size() - 1);
					else
						mRecyclerView.smoothScrollToPosition(IncrementalLevel.maxLevel);
				}
			});
			mAddLevel.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					mAddLevelHeld = true;
					LaunchNote(GetBuyLevelText());
					return true;
				}
			});


		// Achievements are loaded before GetScore because the 2.0.0 branch of GetScore reads
		// AddLevelClicks and TickPrestigeClicks from them.
		MyAchievements.LoadAchievements(myContext, AchievementFileManager);

		if (ListOfAwesome.isSpeaking(ReadDevice())) {
			if(!MyAchievements.SpeakingGamer) {
				MyAchievements.UnlockSpeak();
			}
		}



		GetScore(myContext, MainGameFileManager);
		if (!MyAchievements.Completed_Idle42) {
			// A launch intent whose boolean extra "Completed?" is true grants 5000 UP clicks. This
			// happens once, since Completed_Idle42 is then saved as true.
			final Intent intent = getIntent();
			final boolean idleComplete = intent.getBooleanExtra("Completed?", false);
			if (idleComplete) {
				LaunchAchievement("Finished idle 42\n+5000 clicks");
				MyAchievements.Add1Clicks += 5000;
				MyAchievements.Completed_Idle42 = true;
			}
		}
		// A save with no initial version, or no save at all, records the running version as the
		// first one played.
		if (InitialGameVersion.isEmpty()) {
			InitialGameVersion = GameVersion;
		}

		// Raises the bought-upgrade count to the loaded tick prestige level, so the statistic
		// never trails the actual level.
		if (MyAchievements.TickUpgradeBought < IncrementalLevel.TickPrestigeLevel) {
			MyAchievements.TickUpgradeBought = IncrementalLevel.TickPrestigeLevel;
			MyAchievements.ClickUpgradeTick(0L);
		}

		// A DemandedTall of 0 means no height was ever stored, so the current one is recorded;
		// otherwise the stored drag height is applied.
		if (mySettings.DemandedTall == 0) {
			mySettings.DemandedTall = mRecyclerView.getMeasuredHeight();
		} else {
			mRecyclerView.getLayoutParams().height = mySettings.DemandedTall;
		}

		mySettings.updateModulo();


		// With versionDev 242 the loaded progress is thrown away and replaced by fixed, high
		// counters.
		if (242 == versionDev) {                                  //debugging
			IncrementalLevel.ResetAll();
			MyAchievements.reset();
			MyAchievements.Add1Clicks = 20000;
			MyAchievements.UpgradeTierClicks = 20000;
			MyAchievements.AddLevelClicks = 20000;
			MyAchievements.TickUpgradeBought = 10000;
			IncrementalLevel.OperatorPrestigeLevel = 1;
			IncrementalLevel.UpdatePeriod = 1;
			MyAchievements.TickPrestigeClicks = 4*1000000000L;
			MyAchievements.SawInfinityCount = 200;

			// 180000 ticks at about 17 ms per call is roughly 51 minutes of double speed.
			mySettings.DoubledTicks = 60 * 30 * 100;
			ReInfinite.UnlockedHeight = (1e100);
		}


			// Both flags make the first counted tick set the animal picture and apply the colour
			// theme.
			resetSpiritAnimal = true;
			if (needToResetRecycler) {
				mAdapter.notifyDataSetChanged();
			}
			updateBackGround = true;

			// Runs after 400 ms so the layout has been measured. maxHeight is the spacer's height
			// minus 140 dp. With a 1400 px spacer at density 2.0 that is 1400 − 280 = 1120.
			space.postDelayed(new Runnable() {
				@Override
				public void run() {
					maxHeight = (int) (space.getMeasuredHeight() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140, getResources().getDisplayMetrics()));
					// A stored height outside the new range is replaced by the midpoint: (1120 +
					// 108) / 2 = 614.
					if (mRecyclerView.getLayoutParams().height > maxHeight || mRecyclerView.getLayoutParams().height < minHeight) {
						mRecyclerView.getLayoutParams().height = (maxHeight + minHeight) / 2;
					}
				}
			}, 400);
			// The loop starts only after all loading, so the first tick sees the restored state.
			updateData();
			if (GameVersion.matches("[0-9.]*")) {
				MyAchievements.FixThatShit();
			}
	}



	float yStart = 0;
	float yEnd = 0;
	int minHeight = 0;
	/**
	 * Placeholder until the delayed runnable in onCreate measures the spacer.
	 */
	int maxHeight = 100;
	int InitialHeight = 0;
	boolean isDragging = false;
	/**
	 * Divisor between finger travel and height change in the drag handler.
	 */
	int upT = 3;
	int futureHeight = 0;
	int deltaSlide = 0;

	/**
	 * Static, so the last loop created is the one that reschedules itself.
	 */
	private static Runnable updater;
	private FileManager MainGameFileManager;
	private FileManager AchievementFileManager;
	private FileManager SettingsFileManager;
	private FileManager SmallGameFileManager;

	// runs Update() about every 17 ms while the activity is launched
	private void updateData() {
		// Prevents a second loop when updateData runs while one is already active.
		if (isLaunched) {
			return;
		}
		final Handler timerHandler = new Handler();
		updater = new Runnable() {
			@Override
			public void run() {
				long rt = System.currentTimeMillis();
				Update();
				long diff = System.currentTimeMillis() - rt;
				// The delay subtracts the time Update took, so runs start about 17 ms apart: a 5
				// ms Update waits 12 ms. A delay below zero is clamped to 0.
				diff = 17 - diff;
				if (diff < 0) {
					diff = 0;
				}
				// Checked after each run, so clearing isLaunched ends the loop without removing
				// the pending callback.
				if (isLaunched) {
					timerHandler.postDelayed(updater, diff);
				}
			}
		};
		if (!isLaunched) {
			// The first run waits 500 ms after start-up.
			timerHandler.postDelayed(updater, 500);
			isLaunched = true;
		}
	}

	private void AskFix() {
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
					case DialogInterface.BUTTON_POSITIVE:
						//Yes button clicked
						IncrementalLevel.OperatorPrestigeReset(false);
						mySettings.DoubledTicks += 10 * 60 * 60;
						break;

					case DialogInterface.BUTTON_NEGATIVE:
						//No button clicked
						break;
				}
			}
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("I screwed up. Do you want to retry the animal portion of the game? If you choose yes. I remove the secret completion achievements and do a soft reset like changing animal does. But you also gain 10min at double tick speed!").setPositiveButton("Yes", dialogClickListener)
				.setNegativeButton("No", dialogClickListener).show();
	}

	// reads the legacy SaveFile.txt save
	private static void GetScoreBak(Context C) {
		try (FileReader savescoreBak = new FileReader(C.getFilesDir() + "/SaveFile.txt")) {
			BufferedReader brBak = new BufferedReader(savescoreBak);
			// The first line holds the save format, then after the first comma the version that
			// created the save.
			String[] TheScore = brBak.readLine().split(",", 2);
			int dotCount = 0;
			for (char c : TheScore[0].toCharArray()) {
				if (c == '.') {
					dotCount++;
				}
			}
			// A header without exactly two dots is taken as not a version, and nothing is loaded.
			if (dotCount != 2) {
				return;
			}
			// Only a header equal to SaveVersion is read. The lines that follow are two-part
			// mantissa and exponent pairs, except the plain counters.
			if (!TheScore[0].equals(SaveVersion)) {
				return;
			}
			InitialGameVersion = TheScore[1];
			TheScore = brBak.readLine().split(",", 2);
			IncrementalLevel.OperatorPrestigeLevel = Integer.valueOf(TheScore[0]);
			IncrementalLevel.MicroTickPrestigeLevel = Long.valueOf(TheScore[1]);
			IncrementalLevel.UpdatePeriod = Long.valueOf(brBak.readLine());
			TheScore = brBak.readLine().split(",", 2);
			IncrementalLevel.LevelStep.mantissa = Double.valueOf(TheScore[0]);
			IncrementalLevel.LevelStep.exponent = Double.valueOf(TheScore[1]);
			TheScore = brBak.readLine().split(",", 2);
			IncrementalLevel.MicroTickPrestigeMulti.mantissa = Double.valueOf(TheScore[0]);
			IncrementalLevel.MicroTickPrestigeMulti.exponent = Double.valueOf(TheScore[1]);
			TheScore = brBak.readLine().split(",", 2);
			IncrementalLevel.MicroTickPrestigeLevelCost.mantissa = Double.valueOf(TheScore[0]);
			IncrementalLevel.MicroTickPrestigeLevelCost.exponent = Double.valueOf(TheScore[1]);
			// This later line overwrites the micro-tick level already read from the second line.
			IncrementalLevel.MicroTickPrestigeLevel = Long.valueOf(brBak.readLine());
			TheScore = brBak.readLine().split(",", 2);
			IncrementalLevel.LevelCost.mantissa = Double.valueOf(TheScore[0]);
			IncrementalLevel.LevelCost.exponent = Double.valueOf(TheScore[1]);
			// this line is not used
			brBak.readLine().split(",", 2);
			TheScore = brBak.readLine().split(",", 2);
			IncrementalLevel.ptierPower.mantissa = Double.valueOf(TheScore[0]);
			IncrementalLevel.ptierPower.exponent = Double.valueOf(TheScore[1]);
			TheScore = brBak.readLine().split(",", 2);
			IncrementalLevel.tierMulti.mantissa = Double.valueOf(TheScore[0]);
			IncrementalLevel.tierMulti.exponent = Double.valueOf(TheScore[1]);
			IncrementalLevel.tierLevel = Long.valueOf(brBak.readLine());
			TheScore = brBak.readLine().split(",", 2);
			IncrementalLevel.tierPower.mantissa = Double.valueOf(TheScore[0]);
			IncrementalLevel.tierPower.exponent = Double.valueOf(TheScore[1]);
			IncrementalLevel.ActiveLevel = Long.valueOf(brBak.readLine());
			TheScore = brBak.readLine().split(",", 2);
			IncrementalLevel.motherLevel().myVal = new ReInfinite(Double.valueOf(TheScore[0]), Double.valueOf(TheScore[1]));
			String Scoring;
			// Every remaining line becomes a new top level holding that value, in file order.
			while ((Scoring = brBak.readLine()) != null) {
				new IncrementalLevel();
				TheScore = Scoring.split(",", 2);
				IncrementalLevel.topLevel().myVal = new ReInfinite(Double.valueOf(TheScore[0]), Double.valueOf(TheScore[1]));
			}

			savescoreBak.close();
		} catch (
				FileNotFoundException e)

		{
			e.printStackTrace();
		} catch (
				IOException e)

		{
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void GetScore(Context C, FileManager fileManager) {
		// Becomes true only when the current format has been read up to the mother level's value;
		// otherwise the micro-tick reset at the end runs.
		boolean loaded = false;
		isPlaying = false;

		final File legacySaveFile = new File(C.getFilesDir() + "/SaveFile.txt");
		// A legacy file is migrated: the managed store is cleared, the old file is read, the
		// result is saved through the manager, and the old file is deleted.
		if (legacySaveFile.exists()) {
			// move the legacy save into the file manager
			fileManager.DeleteFiles();
			GetScoreBak(C);
			SaveScore(C, fileManager);
			legacySaveFile.delete();
			isPlaying = true;
			return;
		}
		// An empty store means a new game, so nothing is loaded and no reset runs.
		String scoring = fileManager.GetString();
		if (scoring.isEmpty()) {
			isPlaying = true;
			return;
		}

		try {
			// Java's split drops trailing empty strings, so the newline SaveScore adds after the
			// last line leaves no empty entry.
			String[] lines = scoring.split("\n");
			long lineCount = Array.getLength(lines);
			String[] header = lines[0].split(",", 2);
			int dotCount = 0;
			for (char c : header[0].toCharArray()) {
				if (c == '.') {
					dotCount++;
				}
			}
			if (dotCount != 2) {
				isPlaying = true;
				return;
			}
			String[] TheScore;
			if (header[0].equals("1.0.0")) {
				InitialGameVersion = header[1];
				TheScore = lines[1].split(",", 2);
				IncrementalLevel.OperatorPrestigeLevel = Integer.valueOf(TheScore[0]);
				IncrementalLevel.MicroTickPrestigeLevel = Long.valueOf(TheScore[1]);
				IncrementalLevel.UpdatePeriod = Long.valueOf(lines[2]);
				TheScore = lines[3].split(",", 2);
				IncrementalLevel.LevelStep.mantissa = Double.valueOf(TheScore[0]);
				IncrementalLevel.LevelStep.exponent = Double.valueOf(TheScore[1]);
				TheScore = lines[4].split(",", 2);
				IncrementalLevel.MicroTickPrestigeMulti.mantissa = Double.valueOf(TheScore[0]);
				IncrementalLevel.MicroTickPrestigeMulti.exponent = Double.valueOf(TheScore[1]);
				TheScore = lines[5].split(",", 2);
				IncrementalLevel.MicroTickPrestigeLevelCost.mantissa = Double.valueOf(TheScore[0]);
				IncrementalLevel.MicroTickPrestigeLevelCost.exponent = Double.valueOf(TheScore[1]);
				IncrementalLevel.MicroTickPrestigeLevel = Long.valueOf(lines[6]);
				TheScore = lines[7].split(",", 2);
				IncrementalLevel.LevelCost.mantissa = Double.valueOf(TheScore[0]);
				IncrementalLevel.LevelCost.exponent = Double.valueOf(TheScore[1]);
				// line 8 is not used
				TheScore = lines[9].split(",", 2);
				IncrementalLevel.ptierPower.mantissa = Double.valueOf(TheScore[0]);
				IncrementalLevel.ptierPower.exponent = Double.valueOf(TheScore[1]);
				TheScore = lines[10].split(",", 2);
				IncrementalLevel.tierMulti.mantissa = Double.valueOf(TheScore[0]);
				IncrementalLevel.tierMulti.exponent = Double.valueOf(TheScore[1]);
				IncrementalLevel.ptierMulti.mantissa = Double.valueOf(TheScore[0]);
				IncrementalLevel.ptierMulti.exponent = Double.valueOf(TheScore[1]);
				IncrementalLevel.tierLevel = Long.valueOf(lines[11]);
				TheScore = lines[12].split(",", 2);
				IncrementalLevel.tierPower.mantissa = Double.valueOf(TheScore[0]);
				IncrementalLevel.tierPower.exponent = Double.valueOf(TheScore[1]);
				IncrementalLevel.ActiveLevel = Long.valueOf(lines[13]);
				TheScore = lines[14].split(",", 2);
				IncrementalLevel.motherLevel().myVal = new ReInfinite(Double.valueOf(TheScore[0]), Double.valueOf(TheScore[1]));
				for (int i = 15; i < lineCount; i++) {
					new IncrementalLevel();
					TheScore = lines[i].split(",", 2);
					IncrementalLevel.topLevel().myVal = new ReInfinite(Double.valueOf(TheScore[0]), Double.valueOf(TheScore[1]));
				}
			} else if (header[0].equals("2.0.0")) {
				// The 2.0.0 layout is read over a full reset. The tick progress is then rebuilt by
				// replaying the recorded tick prestige clicks as free micro-tick levels.
				// SawInfinityBonus stays off until the rebuild is done.
				IncrementalLevel.SawInfinityBonus = false;
				IncrementalLevel.ResetAll();
				InitialGameVersion = header[1];
				TheScore = lines[1].split(",", 2);
				IncrementalLevel.OperatorPrestigeLevel = Integer.valueOf(TheScore[0]);
				IncrementalLevel.MicroTickPrestigeLevel = Long.valueOf(TheScore[1]);
				IncrementalLevel.UpdatePeriod = Long.valueOf(lines[2]);
				TheScore = lines[3].split(",", 2);
				IncrementalLevel.LevelStep.mantissa = Double.valueOf(TheScore[0]);
				IncrementalLevel.LevelStep.exponent = Double.valueOf(TheScore[1]);
				TheScore = lines[4].split(",", 2);
				IncrementalLevel.MicroTickPrestigeMulti.mantissa = Double.valueOf(TheScore[0]);
				IncrementalLevel.MicroTickPrestigeMulti.exponent = Double.valueOf(TheScore[1]);
				TheScore = lines[5].split(",", 2);
				IncrementalLevel.MicroTickPrestigeLevelCost.mantissa = Double.valueOf(TheScore[0]);
				IncrementalLevel.MicroTickPrestigeLevelCost.exponent = Double.valueOf(TheScore[1]);
				IncrementalLevel.MicroTickPrestigeLevel = Long.valueOf(lines[6]);
				TheScore = lines[7].split(",", 2);
				IncrementalLevel.LevelCost.mantissa = Double.valueOf(TheScore[0]);
				IncrementalLevel.LevelCost.exponent = Double.valueOf(TheScore[1]);
				// line 8 is not used
				TheScore = lines[9].split(",", 2);
				IncrementalLevel.ptierPower.mantissa = Double.valueOf(TheScore[0]);
				IncrementalLevel.ptierPower.exponent = Double.valueOf(TheScore[1]);
				TheScore = lines[10].split(",", 2);
				IncrementalLevel.tierMulti.mantissa = Double.valueOf(TheScore[0]);
				IncrementalLevel.tierMulti.exponent = Double.valueOf(TheScore[1]);
				IncrementalLevel.ptierMulti.mantissa = Double.valueOf(TheScore[0]);
				IncrementalLevel.ptierMulti.exponent = Double.valueOf(TheScore[1]);
				IncrementalLevel.tierLevel = Long.valueOf(lines[11]);
				TheScore = lines[12].split(",", 2);
				IncrementalLevel.tierPower.mantissa = Double.valueOf(TheScore[0]);
				IncrementalLevel.tierPower.exponent = Double.valueOf(TheScore[1]);
				if (MyAchievements.AddLevelClicks > 2000) {
					MyAchievements.AddLevelClicks = 2000;
					MyAchievements.AddLevelClicked5000Times = true;
					MyAchievements.AddLevelClicked5000Times = false;
				}
				IncrementalLevel.TickReset();
				IncrementalLevel.FreeMicroTickPrestigeLevelUp(MyAchievements.TickPrestigeClicks);
				IncrementalLevel.SawInfinityBonus = true;
			} else if (header[0].equals("3.0.0")) {
				// Saves in 3.0.0 and 3.0.1 are not read at all: the game is reset and, with loaded
				// still false, the micro-tick reset below runs too.
				IncrementalLevel.SawInfinityBonus = false;
				IncrementalLevel.ResetAll();
				IncrementalLevel.SawInfinityBonus = true;
			} else if (header[0].equals("3.0.1")) {
				IncrementalLevel.SawInfinityBonus = false;
				IncrementalLevel.ResetAll();
				IncrementalLevel.SawInfinityBonus = true;
			} else if (header[0].equals(SaveVersion)) {
				IncrementalLevel.SawInfinityBonus = false;
				IncrementalLevel.ResetAll();
				ReInfinite.UnlockedHeight = Double.MAX_VALUE;
				InitialGameVersion = header[1];
				TheScore = lines[1].split(",", 2);
				IncrementalLevel.OperatorPrestigeLevel = Integer.valueOf(TheScore[0]);
				IncrementalLevel.MicroTickPrestigeLevel = Long.valueOf(TheScore[1]);
				IncrementalLevel.UpdatePeriod = Long.valueOf(lines[2]);
				TheScore = lines[3].split(",", 3);
				IncrementalLevel.LevelStep.mantissa = Double.valueOf(TheScore[0]);
				IncrementalLevel.LevelStep.exponent = Double.valueOf(TheScore[1]);
				IncrementalLevel.LevelStep.Expheight = Double.valueOf(TheScore[2]);
				IncrementalLevel.LevelStep.Update();
				IncrementalLevel.TickPrestigeLevel = Long.valueOf(lines[4]);
				TheScore = lines[5].split(",", 3);
				IncrementalLevel.TickSpeedMulti.mantissa = Double.valueOf(TheScore[0]);
				IncrementalLevel.TickSpeedMulti.exponent = Double.valueOf(TheScore[1]);
				IncrementalLevel.TickSpeedMulti.Expheight = Double.valueOf(TheScore[2]);
				IncrementalLevel.TickSpeedMulti.Update();
				TheScore = lines[6].split(",", 3);
				IncrementalLevel.MicroTickPrestigeMulti.mantissa = Double.valueOf(TheScore[0]);
				IncrementalLevel.MicroTickPrestigeMulti.exponent = Double.valueOf(TheScore[1]);
				IncrementalLevel.MicroTickPrestigeMulti.Expheight = Double.valueOf(TheScore[2]);
				IncrementalLevel.MicroTickPrestigeMulti.Update();
				TheScore = lines[7].split(",", 3);
				IncrementalLevel.MicroTickPrestigeLevelCost.mantissa = Double.valueOf(TheScore[0]);
				IncrementalLevel.MicroTickPrestigeLevelCost.exponent = Double.valueOf(TheScore[1]);
				IncrementalLevel.MicroTickPrestigeLevelCost.Expheight = Double.valueOf(TheScore[2]);
				IncrementalLevel.MicroTickPrestigeLevelCost.Update();
				IncrementalLevel.MicroTickPrestigeLevel = Long.valueOf(lines[8]);
				IncrementalLevel.IFBLevelCost.Update();
				TheScore = lines[9].split(",", 3);
				IncrementalLevel.LevelCost.mantissa = Double.valueOf(TheScore[0]);
				IncrementalLevel.LevelCost.exponent = Double.valueOf(TheScore[1]);
				IncrementalLevel.LevelCost.Expheight = Double.valueOf(TheScore[2]);
				IncrementalLevel.LevelCost.Update();
				// line 10 is not used
				TheScore = lines[11].split(",", 3);
				IncrementalLevel.ptierPower.mantissa = Double.valueOf(TheScore[0]);
				IncrementalLevel.ptierPower.exponent = Double.valueOf(TheScore[1]);
				IncrementalLevel.ptierPower.Expheight = Double.valueOf(TheScore[2]);
				IncrementalLevel.ptierPower.Update();
				TheScore = lines[12].split(",", 3);
				IncrementalLevel.ptierMulti.mantissa = Double.valueOf(TheScore[0]);
				IncrementalLevel.ptierMulti.exponent = Double.valueOf(TheScore[1]);
				IncrementalLevel.ptierMulti.Expheight = Double.valueOf(TheScore[2]);
				IncrementalLevel.ptierMulti.Update();
				TheScore = lines[13].split(",", 3);
				IncrementalLevel.tierMulti.mantissa = Double.valueOf(TheScore[0]);
				IncrementalLevel.tierMulti.exponent = Double.valueOf(TheScore[1]);
				IncrementalLevel.tierMulti.Expheight = Double.valueOf(TheScore[2]);
				IncrementalLevel.tierMulti.Update();
				IncrementalLevel.tierLevel = Long.valueOf(lines[14]);
				TheScore = lines[15].split(",", 3);
				IncrementalLevel.tierPower.mantissa = Double.valueOf(TheScore[0]);
				IncrementalLevel.tierPower.exponent = Double.valueOf(TheScore[1]);
				IncrementalLevel.tierPower.Expheight = Double.valueOf(TheScore[2]);
				IncrementalLevel.tierPower.Update();
				IncrementalLevel.ActiveLevel = Long.valueOf(lines[16]);
				TheScore = lines[17].split(",", 3);
				IncrementalLevel.TickPrestigeLevelCost.mantissa = Double.valueOf(TheScore[0]);
				IncrementalLevel.TickPrestigeLevelCost.exponent = Double.valueOf(TheScore[1]);
				IncrementalLevel.TickPrestigeLevelCost.Expheight = Double.valueOf(TheScore[2]);
				IncrementalLevel.TickPrestigeLevelCost.Update();
				TheScore = lines[18].split(",", 3);
				IncrementalLevel.TickPrestigeLevelStep.mantissa = Double.valueOf(TheScore[0]);
				IncrementalLevel.TickPrestigeLevelStep.exponent = Double.valueOf(TheScore[1]);
				IncrementalLevel.TickPrestigeLevelStep.Expheight = Double.valueOf(TheScore[2]);
				IncrementalLevel.TickPrestigeLevelStep.Update();
				TheScore = lines[19].split(",", 3);
				IncrementalLevel.OperatorPrestigeLevelCost.mantissa = Double.valueOf(TheScore[0]);
				IncrementalLevel.OperatorPrestigeLevelCost.exponent = Double.valueOf(TheScore[1]);
				IncrementalLevel.OperatorPrestigeLevelCost.Expheight = Double.valueOf(TheScore[2]);
				IncrementalLevel.OperatorPrestigeLevelCost.Update();
				TheScore = lines[20].split(",", 3);
				IncrementalLevel.OperatorPrestigeLevelStep.mantissa = Double.valueOf(TheScore[0]);
				IncrementalLevel.OperatorPrestigeLevelStep.exponent = Double.valueOf(TheScore[1]);
				IncrementalLevel.OperatorPrestigeLevelStep.Expheight = Double.valueOf(TheScore[2]);
				IncrementalLevel.OperatorPrestigeLevelStep.Update();
				TheScore = lines[21].split(",", 3);
				IncrementalLevel.IFBLevelCost.mantissa = Double.valueOf(TheScore[0]);
				IncrementalLevel.IFBLevelCost.exponent = Double.valueOf(TheScore[1]);
				IncrementalLevel.IFBLevelCost.Expheight = Double.valueOf(TheScore[2]);
				IncrementalLevel.IFBLevelCost.Update();
				TheScore = lines[22].split(",", 3);
				IncrementalLevel.IFBLevelStep.mantissa = Double.valueOf(TheScore[0]);
				IncrementalLevel.IFBLevelStep.exponent = Double.valueOf(TheScore[1]);
				IncrementalLevel.IFBLevelStep.Expheight = Double.valueOf(TheScore[2]);
				IncrementalLevel.IFBLevelStep.Update();
				IncrementalLevel.TickPrestigeLevel = Long.valueOf(lines[23]);
				// The unlocked height comes from its own line here, replacing the maximum set at
				// the start of this branch.
				ReInfinite.UnlockedHeight = Double.valueOf(lines[24]);
				IncrementalLevel.SpiritAnimalPath = Integer.valueOf(lines[25]);
				TheScore = lines[26].split(",", 3);
				IncrementalLevel.motherLevel().myVal = new ReInfinite(Double.valueOf(TheScore[0]), Double.valueOf(TheScore[1]), Double.valueOf(TheScore[2]));
				// Set only after the mother level's value is read, so a failure on any earlier
				// line still triggers the micro-tick reset.
				loaded = true;
				// at most 1000 levels are loaded
				for (int i = 27; i < lineCount; i++) {
					// Levels stop being added once the top level's index reaches 999, and
					// ActiveLevel is clamped to 999. This matches the limit of 1000 levels.
					if (IncrementalLevel.topLevel().myLevel != 999) {
						new IncrementalLevel();
						TheScore = lines[i].split(",", 3);
						IncrementalLevel.topLevel().myVal = new ReInfinite(Double.valueOf(TheScore[0]), Double.valueOf(TheScore[1]), Double.valueOf(TheScore[2]));
					} else {
						IncrementalLevel.ActiveLevel = Math.min(IncrementalLevel.ActiveLevel, 999L);
					}
				}
				IncrementalLevel.SawInfinityBonus = true;
			}
			isPlaying = true;
		} catch (Exception e) {
			e.printStackTrace();
			isPlaying = true;
		} finally {
			isPlaying = true;
		}
		// Every header other than a fully read current save ends here: 1.0.0, 2.0.0, 3.0.x, any
		// other two-dot header, or a current save that failed early.
		if (!loaded) {
			IncrementalLevel.MicroTickReset();
			IncrementalLevel.SawInfinityBonus = true;
			isPlaying = true;
		}
	}

	static void SaveScore(Context context, FileManager fileManager) {
		// Nothing is written while MagicFlag is on.
		if (ListOfAwesome.MagicFlag) {
			return;
		}
		ArrayList<String> myList = IncrementalLevel.getSaveStr();
		StringBuilder builder = new StringBuilder();
		// The list is written back to front. If getSaveStr returns [a, b, c], the stored text is
		// "c\nb\na\n", so getSaveStr builds its lines last-first.
		for (int i = myList.size() - 1; i >= 0; i--) {
			builder.append(myList.get(i)).append("\n");
		}
		// SaveString reports failure by returning false; the player then sees a long toast.
		if (!fileManager.SaveString(builder.toString())) {
			Toast.makeText(context, "File saving FAILED :(", Toast.LENGTH_LONG).show();
		}
	}

	static void SaveSmallScore(Context context, FileManager fileManager) {
		if (ListOfAwesome.MagicFlag) {
			return;
		}
		// Same as SaveScore, but builds its lines with getSaveStr(true).
		ArrayList<String> myList = IncrementalLevel.getSaveStr(true);
		StringBuilder builder = new StringBuilder();
		for (int i = myList.size() - 1; i >= 0; i--) {
			builder.append(myList.get(i)).append("\n");
		}
		if (!fileManager.SaveString(builder.toString())) {
			Toast.makeText(context, "File saving FAILED :(", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * A listed device gets a toast and true. Otherwise the device's hashed id is copied to the
	 * clipboard with a teaser line, so the player can pass it on, and false is returned.
	 */
	private boolean testAwesome() {
		if (this.isAwesome()) {
			Toast.makeText(this, "You are Awesome!!", Toast.LENGTH_LONG).show();
			return true;
		}
		ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("DeviceID", this.DefineDevice() + "\n <-What is that? What is it for? Who knows?");
		clipboard.setPrimaryClip(clip);
		Toast.makeText(this, "A certain action need to be \ndone for a secret feature", Toast.LENGTH_LONG).show();
		return false;
	}


	private Boolean isAwesome() {
		return ListOfAwesome.isOnList(ReadDevice());
	}

	private Boolean isTester() {
		return ListOfAwesome.isTester(ReadDevice());
	}

	/**
	 * Returns "" when SaveID.txt cannot be opened or read. A first line of exactly "Yes" is
	 * returned as it is; any other id is returned through FileManager.sha256. The ListOfAwesome
	 * checks compare against this result.
	 */
	private String ReadDevice() {
		FileReader SaveID;
		String ID = "";
		BufferedReader fReader;
		try {
			SaveID = new FileReader(this.getFilesDir() + "/SaveID.txt");
			fReader = new BufferedReader(SaveID);
			ID = fReader.readLine();
			SaveID.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return "";
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
        if(ID.equals("Yes")){
				return ID;
		}
        return FileManager.sha256(ID);
	}


	/**
	 * An existing id file is read through ReadDevice. Otherwise a random UUID with the current
	 * time appended is written to the file, and its hash is returned. Either way the caller gets
	 * the same form that ReadDevice gives.
	 */
	private String DefineDevice() {
		String ID = "";
		File myFile = new File(this.getFilesDir(), "SaveID.txt");
		if (myFile.isFile()) {
			ID = ReadDevice();
		} else {
			ID = UUID.randomUUID().toString() + String.valueOf(System.currentTimeMillis());
			PrintWriter idWriter = null;
			try {
				idWriter = new PrintWriter(myFile);
				idWriter.println(ID);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				if (idWriter != null) {
					idWriter.close();
				}
			}
			ID = FileManager.sha256(ID);
		}
		return ID;
	}

	/**
	 * Integer average of the level indices currently on screen, or 0 when none are tracked. For
	 * example, [10, 11, 12, 13] gives 46 / 4 = 11. The scroll buttons use it to pick between
	 * jumping and smooth scrolling.
	 */
	int getVisibleAvg() {
		int size = listOfUpToUpdate.size();
		if (size == 0) {
			return 0;
		}
		int Avg = 0;
		for (int i = 0; i < size; i++) {
			Avg += listOfUpToUpdate.get(i);
		}
		return Avg / size;
	}


	private void createNotificationChannel() {
		// Create the NotificationChannel, but only on API 26+ because
		// the NotificationChannel class is new and not in the support library
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			CharSequence name = "Incremental";
			String description = "Incremental Unlimited";
			int importance = NotificationManager.IMPORTANCE_DEFAULT;
			// Notifications posted to this channel must use the same id string.
			NotificationChannel channel = new NotificationChannel("tamaki", name, importance);
			channel.setDescription(description);
			// Register the channel with the system; you can't change the importance
			// or other notification behaviors after this
			NotificationManager notificationManager = getSystemService(NotificationManager.class);
			notificationManager.createNotificationChannel(channel);
		}
	}

	private void LaunchNotification() {
	}

	/**
	 * Operator level 0 offers the time wizards (cat and dog), level 1 the space wizards (bird and
	 * fox); any other level opens nothing.
	 */
	void LaunchChoiceDialog( boolean WithReset ) {
		if(IncrementalLevel.OperatorPrestigeLevel == 0) {
			LaunchChoiceDialogPlus( WithReset );
		}else if(IncrementalLevel.OperatorPrestigeLevel == 1) {
			LaunchChoiceDialogMulti( WithReset );
		}
	}
	/**
	 * The confirm button acts only after a portrait has been tapped. Choosing the path already
	 * held just closes the dialog.
	 */
	void LaunchChoiceDialogPlus(final boolean WithReset ) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.CustomDialog);
		View view = getLayoutInflater().inflate(R.layout.choicedialog, null);
		builder.setView(view);

		TextView tmptext = view.findViewById(R.id.textAnimalChoice);
		if(WithReset){
			tmptext.setText("You can change your time wizard, but it will reset all your current operator progress.");
		}else{
			tmptext.setText("Please choose your time wizard. Each masters the art of time manipulation in their own way. This choice will affect the game drastically.");
		}
		final AlertDialog alertDialog = builder.show();
		final TextView textinfo = view.findViewById(R.id.textInfo);
		final Button button = view.findViewById(R.id.GetAnimal);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if( clickedStrongAnimal ) {
					if( IncrementalLevel.SpiritAnimalPath != 2 ) {
						IncrementalLevel.SpiritAnimalPath = 2;
						resetSpiritAnimal = true;
						// When changing an existing animal, the operator reset applies the new
						// path. On a first choice, only the tick prestige cost and step are
						// replaced by that animal's constants, and the tick upgrade level is
						// flagged for reset.
						if (WithReset) {
							IncrementalLevel.OperatorPrestigeReset(false);
						} else {
							IncrementalLevel.ResetTUpgradeTickLevel = true;
							IncrementalLevel.TickPrestigeLevelCost = new ReInfiniteFree(IncrementalLevel.TickPrestigeLevelCostStrong);
							IncrementalLevel.TickPrestigeLevelStep = new ReInfiniteFree(IncrementalLevel.TickPrestigeLevelStepStrong);
						}
					}
					alertDialog.dismiss();
				}else if( clickedFastAnimal ){
					if( IncrementalLevel.SpiritAnimalPath != 1 ) {
						IncrementalLevel.SpiritAnimalPath = 1;
						resetSpiritAnimal = true;
						if (WithReset) {
							IncrementalLevel.OperatorPrestigeReset(false);
						} else {
							IncrementalLevel.ResetTUpgradeTickLevel = true;
							IncrementalLevel.TickPrestigeLevelCost = new ReInfiniteFree(IncrementalLevel.TickPrestigeLevelCostFast);
							IncrementalLevel.TickPrestigeLevelStep = new ReInfiniteFree(IncrementalLevel.TickPrestigeLevelStepFast);
						}
					}
					alertDialog.dismiss();
				}
			}
		});
		ImageView imageViewStrong= view.findViewById(R.id.StrongChoice);
		imageViewStrong.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Each tap on a portrait shows the next blurb, cycling through four texts and
				// sharing the counter with the other portrait.
				if(textid==0){
					textinfo.setText("The Cat like to take it's time.");
				}else if(textid==1){
					textinfo.setText("The Cat need big offerings.");
				}else if(textid==2){
					textinfo.setText("The Cat is more useful later.");
				}else{
					textinfo.setText("The cat love boxes.");
				}
				button.setVisibility(View.VISIBLE);
				button.setText("CAT");
				clickedStrongAnimal = true;
				clickedFastAnimal = false;
				textid++;
				textid%=4;
			}
		});
		ImageView imageViewFast= view.findViewById(R.id.FastChoice);
		imageViewFast.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(textid==0){
					textinfo.setText("The Dog is fast and steady.");
				}else if(textid==1){
					textinfo.setText("The Dog will take any treats.");
				}else if(textid==2){
					textinfo.setText("The Dog is more useful early.");
				}else{
					textinfo.setText("The Dog love to take walks.");
				}
				button.setVisibility(View.VISIBLE);
				button.setText("DOG");
				clickedStrongAnimal = false;
				clickedFastAnimal = true;
				textid++;
				textid%=4;
			}
		});
	}
	/**
	 * Same flow as the time-wizard dialog with paths 4 (bird) and 3 (fox). The portraits are
	 * swapped to the bird and fox images, and setSpiritCost supplies the costs instead of fixed
	 * constants.
	 */
	void LaunchChoiceDialogMulti( boolean WithReset) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.CustomDialog);
		View view = getLayoutInflater().inflate(R.layout.choicedialog, null);
		builder.setView(view);

		TextView tmptext = view.findViewById(R.id.textAnimalChoice);
		if(WithReset){
			tmptext.setText("You can change your space wizard, but it will reset all your current operator progress.");
		}else{
			tmptext.setText("Please choose your space wizard. Each masters the art of space folding in their own way. This choice will affect the game drastically.");
		}
		final AlertDialog alertDialog = builder.show();
		final TextView textinfo = view.findViewById(R.id.textInfo);
		ImageView imageViewFast= view.findViewById(R.id.FastChoice);
		imageViewFast.setImageResource(R.drawable.smallerfoxwizard);
		ImageView imageViewStrong= view.findViewById(R.id.StrongChoice);
		imageViewStrong.setImageResource(R.drawable.smallerbirdwizard);

		final Button button = view.findViewById(R.id.GetAnimal);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if( clickedStrongAnimal ) {
					if( IncrementalLevel.SpiritAnimalPath != 4 ) {
						IncrementalLevel.SpiritAnimalPath = 4;
						resetSpiritAnimal = true;
						if (WithReset) {
							IncrementalLevel.OperatorPrestigeReset(false);
						} else {
							IncrementalLevel.ResetTUpgradeTickLevel = true;
							IncrementalLevel.setSpiritCost();
						}
					}
					alertDialog.dismiss();
				}else if( clickedFastAnimal ){
					if( IncrementalLevel.SpiritAnimalPath != 3 ) {
						IncrementalLevel.SpiritAnimalPath = 3;
						resetSpiritAnimal = true;
						if (WithReset) {
							IncrementalLevel.OperatorPrestigeReset(false);
						} else {
							IncrementalLevel.ResetTUpgradeTickLevel = true;
							IncrementalLevel.setSpiritCost();
						}
					}
					alertDialog.dismiss();
				}
			}
		});

		imageViewStrong.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(textid==0){
					textinfo.setText("The bird fly high");
				}else if(textid==1){
					textinfo.setText("The bird blah blah");
				}else if( textid==2 ){
					textinfo.setText("The bird can : TBD");
				}else if(textid==3) {
					textinfo.setText("The bird do this");
				} else{
					textinfo.setText("The bird poop on white cars.");
				}
				button.setVisibility(View.VISIBLE);
				button.setText("BIRD");
				clickedStrongAnimal = true;
				clickedFastAnimal = false;
				textid++;
				// Wraps at 5 here. A counter left at 4 by this dialog shows the last cat or dog
				// blurb in the other dialog, which has four.
				textid%=5;
			}
		});
		imageViewFast.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(textid==0){
					textinfo.setText("The fox is fast and ....");
				}else if(textid==1){
					textinfo.setText("The fox ...  ");
				}else if( textid==2 ){
					textinfo.setText("The fox can : TBD");
				}else if(textid==3) {
					textinfo.setText("The fox blah");
				} else{
					textinfo.setText("The fox derp");
				}
				button.setVisibility(View.VISIBLE);
				button.setText("FOX");
				clickedStrongAnimal = false;
				clickedFastAnimal = true;
				textid++;
				textid%=5;
			}
		});
	}

	// shows one achievement popup at a time, retrying after 4 s while another is shown
	void LaunchAchievement(final String str) {
		final Handler timerHandlerA = new Handler();
		final Handler re = new Handler();
		// When a popup is already showing, this call reposts itself every 4 s until the busy flag
		// clears. Popups therefore come out one at a time, though not necessarily in request
		// order.
		if (!AlreadyRunning) {

			AlreadyRunning = true;
			LayoutInflater inflater = this.getLayoutInflater();
			View layout = inflater.inflate(R.layout.achievementpopup,
					null);
			Toast toast = new Toast(this);
			// The setting picks the top or bottom edge, with the toast pushed 32 px in from that
			// edge.
			if(mySettings.AchievementAtTop) {
				toast.setGravity(Gravity.TOP, 0, 32);
			}else{
				toast.setGravity(Gravity.BOTTOM, 0, 32);
			}
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();

			TextView tmptext = layout.findViewById(R.id.popuptext);
			tmptext.setText(str);
			// The busy flag is cleared 4 s after showing, slightly longer than a long toast stays
			// up.
			timerHandlerA.postDelayed(new Runnable() {
				@Override
				public void run() {
					AlreadyRunning = false;
				}
			}, 4000);
		} else {
			re.postDelayed(new Runnable() {
				@Override
				public void run() {
					LaunchAchievement(str);

				}
			}, 4000);

		}
	}
	/**
	 * Renders the HTML caption and lifts the note above the buttons with a Z translation, so it
	 * draws over them while a button is held.
	 */
	void LaunchNote(String str) {
		noteText.setVisibility(View.VISIBLE);
		noteText.setText(Html.fromHtml(str));
		ViewCompat.setTranslationZ(noteText,1f);
	}

	void UpdateNote(String str) {
		noteText.setText(Html.fromHtml(str));
	}
	void CloseNote() {
		noteText.setVisibility(View.INVISIBLE);
	}

	private void UpdateHintText(){
		int range = listOfAdvices.size();
		// Math.random() is below 1, so the index stays within 0 to size − 1. The list must not be
		// empty when this is called.
		hintText.setText(listOfAdvices.get((int)(Math.random()*range)));
	}

	// one game tick; without double speed only every second call does work
	private void Update() {
		reward = !reward;
		// With double speed on, every call counts as a tick and spends one banked tick. When the
		// bank is empty, double speed is switched off, the modulo setting is updated, and that
		// call is skipped.
		if(mySettings.DoubleTickActivated) {
			if (mySettings.DoubledTicks != 0) {
				mySettings.DoubledTicks--;
			}else{
				mySettings.DoubleTickActivated = false;
				mySettings.updateModulo();
				return;
			}
		}else{
			if(!reward){
				return;
			}
		}


		tickCount++;
		tickCount %= LongPace;
		// Every 30 counted ticks the reward button is hidden if no ad is loaded, catching cases
		// where an ad was consumed or expired.
		if (tickCount % 30 == 0 && !mRewardedVideoAd.isLoaded()) {
			mRewardAd.setVisibility(View.INVISIBLE);
		}
		// Hints rotate once per LongPace cycle, only while no banner is showing.
		if (!adVisible && tickCount == 0) {
			UpdateHintText();
		}
		if(removeAds){
			RemoveAds();
			removeAds = false;
		}
		if (isPlaying && isLaunched) {
			// Achievements queued by other code are shown one per tick; LaunchAchievement delays
			// any that arrive while a popup is up.
			if (listOfAchievements.size()>0) {
				LaunchAchievement(listOfAchievements.get(0));
				listOfAchievements.remove(0);
			}
			if(isPaused){
				return;
			}
			MyAchievements.UpdateMax(IncrementalLevel.motherLevel().myVal);

			// mySettings.GetGo decides which ticks refresh the display; game updates below still
			// run on every counted tick.
			if (mySettings.GetGo(tickCount)) {
				if(mAddLevelHeld){
					UpdateNote(GetBuyLevelText());
				}
				if(mInfiniteExtensionHeld){
					UpdateNote(GetInfinityLevelText());
				}
				if(mTickPowerPrestigeHeld){
					UpdateNote(GetAnimalLevelText());
				}
				if(mMicroTickPrestigeHeld){
					UpdateNote(GetTickLevelText());
				}

				// With no rows on screen, the tick ends here, which skips the game update, saving
				// and everything below.
				if (listOfUpToUpdate.size()==0){
					return;
				}else if ( Collections.max(listOfUpToUpdate)+1>IncrementalLevel.LevelList.size()  ) {
					mAdapter.notifyDataSetChanged();
					return;
				}
				int size = listOfUpToUpdate.size();
				for (int i = 0; i < size; i++) {
					listOfUpTextViews.get(i).setText(Html.fromHtml(IncrementalLevel.LevelList.get(listOfUpToUpdate.get(i)).myVal.GetString()));
				}
				if (ListOfAwesome.MagicFlag) {
					TopValue.setText(Html.fromHtml(IncrementalLevel.motherLevel().myVal.GetString(false) + " ( ͡° ͜ʖ ͡°)"));
				} else {
					TopValue.setText(Html.fromHtml(IncrementalLevel.motherLevel().myVal.GetString(false)));
				}


				MyAchievements.UpdateAdd1Stat();

				// The old layout rewrites every caption on each refresh. The new one only
				// recolours the buttons and changes captions on state flags, leaving details to
				// the long-press notes.
				if (mySettings.oldVersion) {
					IncrementalLevel.UpdateUpPredictor();
					if (ReachedInfinity){
						mAddLevel.getBackground().setColorFilter(ColorStory.getRed(), PorterDuff.Mode.MULTIPLY);
						mAddLevel.setText(Html.fromHtml("<body>SCROLL ALL THE WAY DOWN</body>"));
					} else if ((IncrementalLevel.motherLevel().myVal.isGreaterThan(IncrementalLevel.LevelCost))) {
						mAddLevel.getBackground().setColorFilter(ColorStory.getColorFromIndex(IncrementalLevel.TNextActiveLevel - 1), PorterDuff.Mode.MULTIPLY);
						if (IncrementalLevel.tierLevel == 0) {
							if (IncrementalLevel.TNextTier > 0) {
								mAddLevel.setText("Get Tier :" + IncrementalLevel.TNextTier + "\nUpgraded to level :" + (IncrementalLevel.TNextActiveLevel + 1));
							} else {
								mAddLevel.setText("Get UP #" + (IncrementalLevel.TNextActiveLevel + 1) + "\n");
							}
						}else if (IncrementalLevel.TNextTier > IncrementalLevel.tierLevel) {
							mAddLevel.setText("Get Tier : " + IncrementalLevel.TNextTier + "\nUpgraded to level :" + (IncrementalLevel.TNextActiveLevel + 1));
						} else {
							mAddLevel.setText("\nUpgrade level :" + (IncrementalLevel.TNextActiveLevel + 1));
						}
					} else {
						mAddLevel.getBackground().setColorFilter(ColorStory.getGrey(), PorterDuff.Mode.MULTIPLY);

						mAddLevel.setText(Html.fromHtml("<body>Next upgrade at :<br />" + IncrementalLevel.LevelCost.GetString(true) + "</body>"));
					}

					IncrementalLevel.get_NextTickCount();
					if (ReachedInfinity){
						mMicroTickPrestige.getBackground().setColorFilter(ColorStory.getGreen(), PorterDuff.Mode.MULTIPLY);
						mMicroTickPrestige.setText(Html.fromHtml("<body>Throw &infin <br /> into a Singularity</body>"));
					} else if ((IncrementalLevel.motherLevel().myVal.isGreaterThan(IncrementalLevel.MicroTickPrestigeLevelCost))) {
						// Scales the bulk count against MicroTickBulkMax to pick a colour index: 5
						// of 10 gives 1000 × 5 / 10 − 1 = 499.
						mMicroTickPrestige.getBackground().setColorFilter(ColorStory.getColorFromIndex(1000 * IncrementalLevel.TickAddedCount / MyAchievements.MicroTickBulkMax() - 1), PorterDuff.Mode.MULTIPLY);
						if (IncrementalLevel.UpdatePeriod == 1) {
							mMicroTickPrestige.setText(Html.fromHtml("<body>Tick Power *<br />" + ReInfinite.power(IncrementalLevel.TickSpeedMulti, new ReInfinite(IncrementalLevel.TickAddedCount)).GetString(true) + "</body>"));
						} else if (IncrementalLevel.NextMicroTickPrestigeLevel <= 5) {
							mMicroTickPrestige.setText("Get " + ((int) (1000 / (IncrementalLevel.TUpdateSpeed * 33))) + " tick/s");
						} else {
							// With TUpdateSpeed 3 this shows 1000/99 = 10 tick/s, since the
							// division is on whole numbers.
							mMicroTickPrestige.setText(Html.fromHtml("<body>Get +"+(int) (1000 / (IncrementalLevel.TUpdateSpeed*33))+ " tick/s<br />Tick Power *" + ReInfinite.power(IncrementalLevel.TickSpeedMulti, new ReInfinite((IncrementalLevel.NextMicroTickPrestigeLevel - 5))).GetString(true) + "</body>"));
						}
					} else {
						mMicroTickPrestige.getBackground().setColorFilter(ColorStory.getGrey(), PorterDuff.Mode.MULTIPLY);
						mMicroTickPrestige.setText(Html.fromHtml("<body>Next speed upgrade at : <br />" + IncrementalLevel.MicroTickPrestigeLevelCost.GetString(true) + "</body>"));
					}

					IncrementalLevel.get_NextTickUpgradeCount();
					if ((IncrementalLevel.motherLevel().myVal.isGreaterThan(IncrementalLevel.TickPrestigeLevelCost))) {
						// The modulo keeps the colour index below 1000 however many upgrades are
						// pending.
						mTickPowerPrestige.getBackground().setColorFilter(ColorStory.getColorFromIndex(IncrementalLevel.TickUpgradeAddedCount % 1000), PorterDuff.Mode.MULTIPLY);
						if (IncrementalLevel.TickUpgradeAddedCount >= MyAchievements.TickUpgradeBulkMax()) {
							mTickPowerPrestige.setText(Html.fromHtml("<body>Upgrade tick to :<br />" + IncrementalLevel.TTickSpeedMulti.GetString(true) + "</body>"));
						} else {
							mTickPowerPrestige.setText(Html.fromHtml("<body>Upgrade tick to :<br />" + IncrementalLevel.TTickSpeedMulti.GetString(true) + "<br /> Need : " + IncrementalLevel.TTickPrestigeVirtualLevelCost.GetString(true) + "</body>"));
						}
					} else {
						mTickPowerPrestige.getBackground().setColorFilter(ColorStory.getGrey(), PorterDuff.Mode.MULTIPLY);
						mTickPowerPrestige.setText(Html.fromHtml("<body>Next tick upgrade at :<br />" + IncrementalLevel.TickPrestigeLevelCost.GetString(true) + "</body>"));
					}

					if ((IncrementalLevel.motherLevel().myVal.isInfinite)) {
						mInfiniteExtension.getBackground().setColorFilter(ColorStory.getColorFromIndex(1.0f), PorterDuff.Mode.MULTIPLY);
						mInfiniteExtension.setText(Html.fromHtml("<body>Upgrade Infinity to :<br />"+(new ReInfiniteFree(1.0,308.25,ReInfinite.UnlockedHeight+MyAchievements.InfinityBulkMax()+1.0)).GetString(true)+"</body>"));
					} else {
						mInfiniteExtension.getBackground().setColorFilter(ColorStory.getGrey(), PorterDuff.Mode.MULTIPLY);
						mInfiniteExtension.setText(Html.fromHtml("<body>Need &infin <br /> to upgrade &infin"));
					}
				}else{
					IncrementalLevel.UpdateUpPredictor();
					UpdateBuyLevel();

					IncrementalLevel.get_NextTickCount();
					UpdateTickLevel();

					IncrementalLevel.get_NextTickUpgradeCount();
					UpdateAnimalLevel();

					UpdateInfinityLevel();
				}
			}

			// The counter only moves when the auto-buy rate is non-zero, which also avoids taking
			// a modulo by zero.
			if (MyAchievements.AutoBuyRate() != 0) {
				tickTautoBuyCount++;
				tickTautoBuyCount %= MyAchievements.AutoBuyRate();
			}
			tickUCount++;
			// UpdatePeriod sets how many counted ticks pass between game updates: 1 means every
			// tick, 3 every third. It must be at least 1.
			tickUCount %= IncrementalLevel.UpdatePeriod;

			if (tickUCount == 0) {
				IncrementalLevel.Update();
			}
			// Once per LongPace cycle all three stores are saved. Scores are submitted only for a
			// signed-in player with MagicFlag off and not marked as Cheater.
			if (tickCount == 0) {
				SaveScore(myContext, MainGameFileManager);
				MyAchievements.SaveAchievements(myContext, AchievementFileManager);
				mySettings.SaveSettings(myContext, SettingsFileManager);
				if (GoogleSignIn.getLastSignedInAccount(myContext) != null) {
					if (!ListOfAwesome.MagicFlag) {
						GoogleSignInAccount googleSignInAccount = GoogleSignIn.getLastSignedInAccount(myContext);
						if(!mySettings.Cheater) {
							SubmitScore(myContext, googleSignInAccount);
						}
					}
				}
			}
			// The operator button is refreshed on every counted tick, not only on display ticks.
			// The Operator list must have an entry at the current level + 1.
			if (IncrementalLevel.motherLevel().myVal.isGreaterThan(IncrementalLevel.OperatorPrestigeLevelCost)) {
				mOperatorPrestige.getBackground().setColorFilter(ColorStory.getColorFromIndex(IncrementalLevel.OperatorPrestigeLevel), PorterDuff.Mode.MULTIPLY);
				mOperatorPrestige.setText(Html.fromHtml("<body>Upgrade operator :<br />from " + IncrementalLevel.Operator.get(IncrementalLevel.OperatorPrestigeLevel) + "to" + IncrementalLevel.Operator.get(IncrementalLevel.OperatorPrestigeLevel + 1) + "</body>"));
			} else {
				mOperatorPrestige.getBackground().setColorFilter(ColorStory.getGrey(), PorterDuff.Mode.MULTIPLY);
				mOperatorPrestige.setText(Html.fromHtml("<body>"+ IncrementalLevel.Operator.get(IncrementalLevel.OperatorPrestigeLevel + 1)+" operator at :<br />"+IncrementalLevel.OperatorPrestigeLevelCost.GetString(true)+"</body>"));
			}

			// An automatic UP purchase runs when its counter wraps, but never after infinity,
			// where buying is blocked.
			if (tickTautoBuyCount == 0 && isPlaying && !ReachedInfinity) {
				IncrementalLevel.AttemptUpUpgrade(mainActivity, true);
			}


			if (!MyAchievements.BrokeMantissa && IncrementalLevel.motherLevel().myVal.isMantissaDead) {
				MyAchievements.UnlockBreakMantissa();
			}
			// The first tick at infinity sets the flag and asks both new-style buttons to rewrite
			// their captions.
			if (!ReachedInfinity && IncrementalLevel.motherLevel().myVal.isInfinite) {
				ReachedInfinity = true;
				UpdateBuyLevelText = true;
				UpdateTickLevelText = true;
			}

			// Paths map to pictures as 1 dog, 2 cat, 3 fox, 4 bird; path 0 hides the portrait.
			if (resetSpiritAnimal) {
				if (IncrementalLevel.SpiritAnimalPath != 0) {
					spiritAnimal.setVisibility(View.VISIBLE);
					if (IncrementalLevel.SpiritAnimalPath == 2) {
						spiritAnimal.setImageResource(R.drawable.smallercatwizard);
					} else if (IncrementalLevel.SpiritAnimalPath == 1) {
						spiritAnimal.setImageResource(R.drawable.smallerdogwizard);
					} else if (IncrementalLevel.SpiritAnimalPath == 3) {
						spiritAnimal.setImageResource(R.drawable.smallerfoxwizard);
					} else if (IncrementalLevel.SpiritAnimalPath == 4) {
						spiritAnimal.setImageResource(R.drawable.smallerbirdwizard);
					}
				} else {
					spiritAnimal.setVisibility(View.INVISIBLE);
				}
				resetSpiritAnimal = false;
			}

			// A choice requested before any tick prestige level was bought is a first pick, so it
			// comes without the operator reset.
			if (LaunchChoice) {
				LaunchChoice = false;
				boolean withReset = true;
				if(IncrementalLevel.TickPrestigeLevel == 0) withReset = false;
				LaunchChoiceDialog( withReset );
			}

            if (updateBackGround) {
                mySettings.setALLBackground(scrollView2, mRecyclerView, actionBar, root);
                // Themes 0 and 4 get the getWhole(255) text colour and every other theme gets
                // getWhole(0). The adapter refresh below repaints the rows with the new
                // background.
                if (mySettings.color != 0 && mySettings.color != 4) {
                    TopValue.setTextColor(ColorStory.getWhole(0.0f));
                } else {
                    TopValue.setTextColor(ColorStory.getWhole(255.0f));
                }

                if (mySettings.color != 0 && mySettings.color != 4) {
                    mAddLevel.setTextColor(ColorStory.getWhole(0.0f));
                    mMicroTickPrestige.setTextColor(ColorStory.getWhole(0.0f));
                    mTickPowerPrestige.setTextColor(ColorStory.getWhole(0.0f));
                    mInfiniteExtension.setTextColor(ColorStory.getWhole(0.0f));
                    hintText.setTextColor(ColorStory.getWhole(0.0f));
                } else {
                    mAddLevel.setTextColor(ColorStory.getWhole(255.0f));
                    mMicroTickPrestige.setTextColor(ColorStory.getWhole(255.0f));
                    mTickPowerPrestige.setTextColor(ColorStory.getWhole(255.0f));
                    mInfiniteExtension.setTextColor(ColorStory.getWhole(255.0f));
                    hintText.setTextColor(ColorStory.getWhole(255.0f));
                }
                mAdapter.notifyDataSetChanged();
                updateBackGround = false;
            }

			if (!MyAchievements.BrokeMantissa && IncrementalLevel.motherLevel().myVal.isMantissaDead) {
				MyAchievements.UnlockBreakMantissa();
			}
			if (!MyAchievements.BrokeExponent && IncrementalLevel.motherLevel().myVal.isExponentDead) {
				MyAchievements.UnlockBreakExponent();
			}

			// A request flag set outside this loop opens the reset offer dialog once and is then
			// cleared.
			if (fixMe) {
				AskFix();
				fixMe = false;
			}
		}
    }

	/**
	 * The banner is destroyed and hidden, and the hint text shown in its place.
	 */
	private void RemoveAds() {
		if (mAdView != null) {
			mAdView.destroy();
			mAdView.setVisibility(View.INVISIBLE);
		}
		hintText.setVisibility(View.VISIBLE);
	}

	/**
	 * The caption is rewritten only when the flag asks for it. The colour is set on every call:
	 * red after infinity, the colour for the next level when the UP is affordable, grey otherwise.
	 */
	private void UpdateBuyLevel() {
		if (UpdateBuyLevelText)
		{
			UpdateBuyLevelText = false;
			if (ReachedInfinity) {
				mAddLevel.setText(Html.fromHtml("<body>SCROLL ALL THE WAY DOWN</body>"));
			} else if (IncrementalLevel.tierLevel == 0) {
				mAddLevel.setText("BUY UP");
			} else {
				mAddLevel.setText("UPGRADE UP");
			}
		}
		if (ReachedInfinity) {
			mAddLevel.getBackground().setColorFilter(ColorStory.getRed(), PorterDuff.Mode.MULTIPLY);
		} else if ((IncrementalLevel.motherLevel().myVal.isGreaterThan(IncrementalLevel.LevelCost))) {
			mAddLevel.getBackground().setColorFilter(ColorStory.getColorFromIndex(IncrementalLevel.TNextActiveLevel - 1), PorterDuff.Mode.MULTIPLY);
		} else {
			mAddLevel.getBackground().setColorFilter(ColorStory.getGrey(), PorterDuff.Mode.MULTIPLY);
		}
	}

	/**
	 * Help text for the held UP button. In the new layout, below 1000 levels it names the next UP
	 * or tier; at the cap it names the tier or the level to be upgraded.
	 */
	private String GetBuyLevelText() {
		if (mySettings.oldVersion) {
			if (ReachedInfinity){
				return "You reached infinity<br />either continue with more speed<br />or upgrade infinity/animal<br />I recommend animal<br />if it's the first time!";
			} else if (IncrementalLevel.TNextTier > 0) {
				return "This will improve the UP<br />from how big #999 is.";
			} else {
				return "This will increase<br />the amount of UPs!<br />Get 1000 ups<br />to unlock tiering";
			}
		}else{
			if (ReachedInfinity){
				return "You reached infinity<br />either continue with more speed<br />or upgrade infinity/animal<br />I recommend animal<br />if it's the first time!";
			} else if (IncrementalLevel.motherLevel().myVal.isGreaterThan(IncrementalLevel.LevelCost)) {
				// maxLevel + 1 is the number of levels owned, so this branch covers fewer than
				// 1000.
				if (IncrementalLevel.maxLevel + 1 < 1000) {
					if (IncrementalLevel.TNextTier > 0) {
						return "Get Tier :"+IncrementalLevel.TNextTier+"<br />Upgraded to level :"+(IncrementalLevel.TNextActiveLevel+1);
					} else {
						return "Get UP #"+(IncrementalLevel.TNextActiveLevel+1)+"<br />";
					}
				} else if (IncrementalLevel.TNextTier > IncrementalLevel.tierLevel) {
					return "Get Tier : "+IncrementalLevel.TNextTier+"<br />Upgraded to level :"+(IncrementalLevel.TNextActiveLevel+1);
				} else {
					return "<br />Upgrade level :"+(IncrementalLevel.TNextActiveLevel+1);
				}
			} else {
				return "<body>Next upgrade at :<br />"+IncrementalLevel.LevelCost.GetString(true)+"</body>";
			}
		}
	}
	/**
	 * Same scheme as UpdateBuyLevel for the speed button: green after infinity, a colour scaled by
	 * bulk count when affordable, grey otherwise.
	 */
	private void UpdateTickLevel() {
		if (UpdateTickLevelText)
		{
			UpdateTickLevelText = false;
			if (ReachedInfinity) {
				mMicroTickPrestige.setText(Html.fromHtml("<body>Throw &infin <br /> into a Singularity</body>"));
			} else {
				mMicroTickPrestige.setText(Html.fromHtml("UPGRADE SPEED"));
			}
		}
		if (ReachedInfinity) {
			mMicroTickPrestige.getBackground().setColorFilter(ColorStory.getGreen(), PorterDuff.Mode.MULTIPLY);
		} else if ((IncrementalLevel.motherLevel().myVal.isGreaterThan(IncrementalLevel.MicroTickPrestigeLevelCost))) {
			mMicroTickPrestige.getBackground().setColorFilter(ColorStory.getColorFromIndex(1000 * IncrementalLevel.TickAddedCount / MyAchievements.MicroTickBulkMax() - 1), PorterDuff.Mode.MULTIPLY);
		} else {
			mMicroTickPrestige.getBackground().setColorFilter(ColorStory.getGrey(), PorterDuff.Mode.MULTIPLY);
		}
	}

	/**
	 * Help text for the held speed button. In the new layout, at an update period of 1 it shows
	 * the tick power gain; otherwise it shows ticks per second, plus tick power once more than 5
	 * levels are pending.
	 */
	private String GetTickLevelText() {
		if (mySettings.oldVersion) {
			if (ReachedInfinity){
				return "GET MORE SPEED<br />AND +1 SAW INFINITY";
			} else if (IncrementalLevel.UpdatePeriod == 1) {
				return "This will improve the <br />speed multiplier<br />by the displayed amount";
			} else {
				return "This will improve <br />the update speed!";
			}
		}else {
			if (ReachedInfinity){
				return "GET MORE SPEED<br />AND +1 SAW INFINITY";
			} else if (IncrementalLevel.motherLevel().myVal.isGreaterThan(IncrementalLevel.MicroTickPrestigeLevelCost) ) {
				if (IncrementalLevel.UpdatePeriod == 1) {
					return "<body>Tick Power *<br />" + ReInfinite.power(IncrementalLevel.TickSpeedMulti, new ReInfinite(IncrementalLevel.TickAddedCount)).GetString(true) + "</body>";
				} else if (IncrementalLevel.NextMicroTickPrestigeLevel <= 5) {
					return "Get " + ((int) (1000 / (IncrementalLevel.TUpdateSpeed * 33))) + " tick/s";
				} else {
					return "<body>Get +" + (int) (1000 / (IncrementalLevel.TUpdateSpeed * 33)) + " tick/s<br />Tick Power *<br />" + ReInfinite.power(IncrementalLevel.TickSpeedMulti, new ReInfinite((IncrementalLevel.NextMicroTickPrestigeLevel - 5))).GetString(true) + "</body>";
				}
			} else {
				return "<body>Next speed upgrade at : <br />"+IncrementalLevel.MicroTickPrestigeLevelCost.GetString(true)+"</body>";
			}
		}
	}

	/**
	 * Only the colour changes here; the caption comes from the long-press note built by
	 * GetAnimalLevelText.
	 */
	private void UpdateAnimalLevel() {
		if ((IncrementalLevel.motherLevel().myVal.isGreaterThan(IncrementalLevel.TickPrestigeLevelCost))) {
			mTickPowerPrestige.getBackground().setColorFilter(ColorStory.getColorFromIndex(IncrementalLevel.TickUpgradeAddedCount % 1000), PorterDuff.Mode.MULTIPLY);
		} else {
			mTickPowerPrestige.getBackground().setColorFilter(ColorStory.getGrey(), PorterDuff.Mode.MULTIPLY);
		}
	}

	/**
	 * Help text for the held animal button. Until an animal is chosen it asks for one; after that
	 * it shows the next tick multiplier, plus the cost when below the bulk maximum.
	 */
	private String GetAnimalLevelText() {
		if (mySettings.oldVersion) {
			if (IncrementalLevel.SpiritAnimalPath == 0) {
				return "You will unlock a new power<br />You will have to<br />choose your first pet.";
			} else {
				return "The speed multiplier per tick<br />will not be 2x anymore.<br />But the update speed<br />still only improves by 2<br />until it reaches 30 tick/s";
			}
		}else {
			if ((IncrementalLevel.motherLevel().myVal.isGreaterThan(IncrementalLevel.TickPrestigeLevelCost))) {
				if (IncrementalLevel.SpiritAnimalPath == 0) {
					return "Choose your animal<br />then buy an upgrade";
				} else if (IncrementalLevel.TickUpgradeAddedCount >= MyAchievements.TickUpgradeBulkMax()) {
					return "<body>Upgrade tick to :<br />" + IncrementalLevel.TTickSpeedMulti.GetString(true) + "</body>";
				} else {
					return "<body>Upgrade tick to :<br />" + IncrementalLevel.TTickSpeedMulti.GetString(true) + "<br /> Need : " + IncrementalLevel.TTickPrestigeVirtualLevelCost.GetString(true) + "</body>";
				}
			} else {
				return "<body>Next Animal upgrade at :<br />" + IncrementalLevel.TickPrestigeLevelCost.GetString(true) + "</body>";
			}
		}
	}

	/**
	 * Colours the infinity button when the mother level's value is infinite, grey otherwise.
	 */
	private void UpdateInfinityLevel() {
		if ((IncrementalLevel.motherLevel().myVal.isInfinite)) {
			mInfiniteExtension.getBackground().setColorFilter(ColorStory.getColorFromIndex(1.0f), PorterDuff.Mode.MULTIPLY);
		} else {
			mInfiniteExtension.getBackground().setColorFilter(ColorStory.getGrey(), PorterDuff.Mode.MULTIPLY);
		}
	}

	/**
	 * Help text for the held infinity button. In the new layout it shows the height the next
	 * upgrade reaches, built from the unlocked height plus the bulk maximum plus one.
	 */
	private String GetInfinityLevelText() {
		if (mySettings.oldVersion) {
			if ((IncrementalLevel.motherLevel().myVal.isInfinite)) {
				return "Upgrading Infinity allows you<br />to go further, but resets ticks";
			} else {
				return "This upgrade pushes the limit<br />of the max number reachable";
			}
		}else {
			if ((IncrementalLevel.motherLevel().myVal.isInfinite)) {
				return "<body>Upgrade Infinity to :<br />"+(new ReInfiniteFree(1.0,308.25,ReInfinite.UnlockedHeight+MyAchievements.InfinityBulkMax()+1.0)).GetString(true)+"</body>";
			} else {
				return "<body>Need &infin <br /> to upgrade &infin";
			}
		}
	}

	/**
	 * Submits six leaderboards in turn. If MyAchievements.submitScore throws the caught exception
	 * type, the remaining submissions are skipped, a fixed value goes to the cheater leaderboard,
	 * and settings are saved.
	 */
	void SubmitScore(final Context context, GoogleSignInAccount account) {
		try {
			// The UP-clicks score is passed through MyAchievements.submitScore together with a
			// second argument of 1000000000.
			Games.getLeaderboardsClient(context, account).submitScore(getString(R.string.leaderboard_up_clicks),
					MyAchievements.submitScore(
							MyAchievements.Add1Clicks,
							1000000000L));

			Games.getLeaderboardsClient(context, account).submitScore(getString(R.string.leaderboard_tick_prestiges),
					MyAchievements.submitScore(MyAchievements.TickPrestigeClicks));

			Games.getLeaderboardsClient(context, account).submitScore(getString(R.string.leaderboard_saw_x_infinity),
					MyAchievements.submitScore(MyAchievements.SawInfinityCount));

			// The result of ReadDevice is compared against two fixed hash literals, and on a match
			// 2 or 1 is added to the submitted infinity-upgrade value.
			if (ReadDevice() == "b3dd4774f262802e615bccc3133de8088d6b5073025ecc467a80b0306002f235") {
				Games.getLeaderboardsClient(context, account).submitScore(getString(R.string.leaderboard_infinity_upgrades),
						MyAchievements.submitScore(MyAchievements.InfinityUpgradeBought) + 2L);
			}else if (ReadDevice() == "86bbdac3bfd3d93a63340f1f720a11f7abd1ed1b1e23647836378f87bc3f59b6") {
                Games.getLeaderboardsClient(context, account).submitScore(getString(R.string.leaderboard_infinity_upgrades),
                        MyAchievements.submitScore(MyAchievements.InfinityUpgradeBought) + 1L);
            } else {
					Games.getLeaderboardsClient(context, account).submitScore(getString(R.string.leaderboard_infinity_upgrades),
							MyAchievements.submitScore(MyAchievements.InfinityUpgradeBought));
			}

			Games.getLeaderboardsClient(context, account).submitScore(getString(R.string.leaderboard_tick_upgrade),
					MyAchievements.submitScore(MyAchievements.TickUpgradeBought));
			Games.getLeaderboardsClient(context, account).submitScore(getString(R.string.leaderboard_main_scorebeta),
					MyAchievements.submitScore(MyAchievements.maxEver));

		} catch (MyAchievements.DumbassInAction dumbassInAction) {
			// The fixed value 1337 is submitted in place of the real scores.
			Games.getLeaderboardsClient(context, account).submitScore(getString(R.string.leaderboard_cheater), MyAchievements.submitScore(1337L));
			mySettings.SaveSettings(context, SettingsFileManager);
			dumbassInAction.printStackTrace();
		}
	}


}
