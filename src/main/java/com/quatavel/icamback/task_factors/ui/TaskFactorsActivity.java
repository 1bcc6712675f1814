package com.quatavel.icamback.task_factors.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quatavel.icamback.R;
import com.quatavel.icamback.abstract_structure.android_ui._Activity;

/**
 * Hosts the task factors page and then the environmental factors page. With two pages the
 * default off-screen limit of one keeps both fragments and their views alive.
 */
public class TaskFactorsActivity extends _Activity {

    /**
     * TaskFactorFragment moves it to page 1 after its last factor.
     */
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_factors);
        mViewPager = findViewById(R.id.viewPager);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new TaskFactorFragment() : new EVTaskFactorFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }

    @Override
    protected String getTitleStr() {
        return getString(R.string.task_factor_screen);
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void initData() {

    }
}
