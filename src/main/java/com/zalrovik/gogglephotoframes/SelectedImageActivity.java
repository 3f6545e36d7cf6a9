package com.zalrovik.gogglephotoframes;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the frame chosen on the frames screen, read from FramesActivity's static image field.
 */
public class SelectedImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout first, or findViewById below returns null and the setImageResource
        // call throws.
        setContentView(R.layout.activity_selected_image);
        ((ImageView) findViewById(R.id.selected_image)).setImageResource(FramesActivity.image);
    }
}
