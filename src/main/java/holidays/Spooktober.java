package holidays;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.lordarel.mathematician.oddlittlegame.R;

/**
 * Plays a sound once when opened, and tapping the image closes the screen. Nothing here stops or
 * releases the player.
 */
public class Spooktober extends AppCompatActivity {

    private ImageView mSpooky;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spooktober);
        mSpooky = (ImageView) findViewById(R.id.imageViewtoot);
        mSpooky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.skullsound2);
        mediaPlayer.start();

    }
}
