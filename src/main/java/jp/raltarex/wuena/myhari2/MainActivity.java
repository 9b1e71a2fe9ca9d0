/*
 * Starts the app with a MyHari2 view filling the screen, built on the activity's own context in
 * onCreate.
 */
package jp.raltarex.wuena.myhari2;

import android.app.Activity;
import android.os.Bundle;

/**
 * The app's only screen: it shows a MyHari2 as its whole content.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new MyHari2(this));
    }
}
