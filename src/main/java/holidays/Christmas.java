/*
 * Drives the holiday screen from timers set up in onCreate: after 2 seconds a daily gift check may
 * update mySettings.lastGift and mySettings.DoubledTicks, and after 74 seconds the screen closes
 * itself. Two looping animators slide two sets of four background images downward at different
 * speeds. onDestroy cancels both animators and releases the song's player.
 */
package holidays;

import android.animation.ValueAnimator;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.lordarel.mathematician.oddlittlegame.MyAchievements;
import com.lordarel.mathematician.oddlittlegame.R;
import com.lordarel.mathematician.oddlittlegame.mySettings;

/**
 * Holiday screen that plays a song, spins the gift and scrolls two background layers. It hands out
 * at most one gift per day. Closing it stops the song and the layers.
 */
public class Christmas extends AppCompatActivity {

    private ImageView mGift;
    private MediaPlayer mediaPlayer;
    private ValueAnimator valueAnimator, valueAnimator2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_christmas);

        // One full turn about the gift's centre every 8 seconds, repeated forever.
        RotateAnimation rotate = new RotateAnimation(0,360,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setDuration(8000);

        mGift = findViewById(R.id.imageViewgift);
        mGift.startAnimation(rotate);

        mGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The song is stopped before finishing, and the player itself is released in
                // onDestroy.
                mediaPlayer.stop();
                finish();
            }
        });

        final ImageView one = findViewById(R.id.background_one);
        final ImageView two = findViewById(R.id.background_two);
        final ImageView three = findViewById(R.id.background_three);
        final ImageView four = findViewById(R.id.background_four);
        final ImageView oneb = findViewById(R.id.background_oneb);
        final ImageView twob = findViewById(R.id.background_twob);
        final ImageView threeb = findViewById(R.id.background_threeb);
        final ImageView fourb = findViewById(R.id.background_fourb);

        // Front layer, one cycle every 25 seconds. Each update places the four images one step
        // apart, where a step is the width of one; with width 1000 and progress 0.5 they sit at
        // 500, -500, 1500 and -1500.
        valueAnimator = ValueAnimator.ofFloat(0.f, 1.f);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(25000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float progress = (float) animation.getAnimatedValue();
                final float width = one.getWidth();
                final float translationY = width * progress;
                one.setTranslationY(translationY);
                two.setTranslationY(translationY-width);
                three.setTranslationY(translationY+width);
                four.setTranslationY(translationY-(2*width));
            }
        });

        // Back layer with the same placement but a 50-second cycle, so it moves at half the front
        // layer's speed; it also measures its steps by one's width.
        valueAnimator2 = ValueAnimator.ofFloat(0.f, 1.f);
        valueAnimator2.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator2.setInterpolator(new LinearInterpolator());
        valueAnimator2.setDuration(50000);
        valueAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float progress = (float) animation.getAnimatedValue();
                final float width = one.getWidth();
                final float translationY = width * progress;
                oneb.setTranslationY(translationY);
                twob.setTranslationY(translationY-width);
                threeb.setTranslationY(translationY+width);
                fourb.setTranslationY(translationY-(2*width));
            }
        });
        valueAnimator2.start();
        valueAnimator.start();

        // MediaPlayer.create returns a prepared player, so start can follow at once.
        mediaPlayer = MediaPlayer.create(this, R.raw.christmasssong);
        mediaPlayer.start();

        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                finish();
            }
        };
        // Closes the screen after 74 seconds even without a tap.
        mGift.postDelayed(mRunnable,74000);

        Runnable mRunnable2 = new Runnable() {
            @Override
            public void run() {
                // Pays out only when today's date is later than the stored one. At 60
                // ticks per second, 10*3600 = 36000 ticks is 600 s (10 min), and 3600*2 = 7200
                // ticks is 120 s (2 min).
                if (mySettings.lastGift < mySettings.getDay()) {
                    mySettings.lastGift = mySettings.getDay();
                    // The last two digits are the day of the month, so 25 matches the 25th of any
                    // month.
                    if (mySettings.lastGift % 100 == 25) {
                        mySettings.DoubledTicks += 10*3600;
                        MyAchievements.LaunchAchievement("It's christmas!\nHere is my gift to you!\n10min at double speed!\nCome back tomorrow!");
                    } else {
                        mySettings.DoubledTicks += 3600*2;
                        MyAchievements.LaunchAchievement("My gift to you this holiday season!\n2min at double speed!\nCome back tomorrow!");
                    }
                }else{MyAchievements.LaunchAchievement("You already received\nyour daily Gift!");}
            }
        };
        // Posting on mGift runs the gift check on the main thread 2 seconds after opening.
        mGift.postDelayed(mRunnable2,2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the update listeners from moving the background images after the screen
        // is gone.
        valueAnimator.cancel();
        valueAnimator2.cancel();
        mediaPlayer.release();
    }
}
