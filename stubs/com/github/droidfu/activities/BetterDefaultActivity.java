// Stand-in for droid-fu's activity base class, which no registry serves: the app's callers use
// nothing beyond Android's Activity.
package com.github.droidfu.activities;

import android.app.Activity;

public class BetterDefaultActivity extends Activity {
}
