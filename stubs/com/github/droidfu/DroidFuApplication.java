// Stand-in for droid-fu's application base class, which no registry serves: the app's callers use
// nothing beyond Android's Application.
package com.github.droidfu;

import android.app.Application;

public class DroidFuApplication extends Application {
}
