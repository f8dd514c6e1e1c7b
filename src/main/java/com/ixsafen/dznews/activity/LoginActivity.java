/*
 * Activity with no behavior beyond what BaseActivity provides.
 */
package com.ixsafen.dznews.activity;

public class LoginActivity extends BaseActivity {
}
