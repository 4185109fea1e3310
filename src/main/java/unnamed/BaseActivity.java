package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common parent of the app's screens: an AppCompatActivity, so each screen gets the support
 * fragment manager, the AppCompat delegate and the app's AppCompat theme.
 */
public class BaseActivity extends AppCompatActivity {
}
