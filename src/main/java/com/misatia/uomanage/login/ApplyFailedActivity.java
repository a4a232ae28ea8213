/*
 * Supplies the activity_apply_failed layout to BaseActivity and does no further view setup.
 */
package com.misatia.uomanage.login;

import com.misatia.uomanage.R;
import com.misatia.uomanage.base.BaseActivity;

public class ApplyFailedActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_failed;
    }

    @Override
    public void initViews() {

    }
}
