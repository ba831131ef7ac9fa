package com.pritelix.reseller.ui.History;

import android.app.Activity;

/**
 * The history lists of the larger program, picked by the session's history id; this code only
 * opens them.
 */
public class History extends Activity {
}
