/*
 * Creates and starts the sound in onCreate and releases it in onDestroy, so the player is held
 * only while the screen exists; the tap listener only calls finish.
 */
package holidays;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.lordarel.mathematician.oddlittlegame.R;

/**
 * Plays a sound once when opened, and tapping the image closes the screen. Closing it releases the
 * player.
 */
public class Spooktober extends AppCompatActivity {

    private ImageView mSpooky;
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spooktober);
        mSpooky = findViewById(R.id.imageViewtoot);
        mSpooky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Looping is never turned on, so the sound plays through once.
        mediaPlayer = MediaPlayer.create(this, R.raw.skullsound2);
        mediaPlayer.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }
}
