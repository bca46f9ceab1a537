/*
 * Supplies the pages of a tabbed pager for one risk. Positions 0 to 4 map to the identification,
 * analysis, response, review-level and control fragments. Each fragment receives the same Risk
 * through RiskDetails, and the control fragment also receives the CFT function list. getCount
 * returns the tab count given by the caller, and getItem builds a new fragment on every call.
 * FragmentStatePagerAdapter may destroy a page's fragment and ask for it again.
 */
package com.torvirel.phase2.risk_management.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.torvirel.phase2.risk_management.entities.response.Risk;
import com.torvirel.phase2.risk_management.fragments.AnalysisFragment;
import com.torvirel.phase2.risk_management.fragments.IdentificationFragment;
import com.torvirel.phase2.risk_management.fragments.RiskControlFragment;
import com.torvirel.phase2.risk_management.fragments.RiskResponseFragment;
import com.torvirel.phase2.risk_management.fragments.RiskReviewLevelFragment;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.CFTFunction;

import java.util.List;

public class TabAdapter extends FragmentStatePagerAdapter {

    int tabCount;
    Risk risk;
    List<CFTFunction> cftFunctionList;

    /**
     * getItem returns null for positions above 4, so tabCount should stay at 5 or below; the risk
     * and function list are shared by all fragments created later.
     */
    public TabAdapter(FragmentManager fm, int tabCount, Risk risk, List<CFTFunction> cftFunctions) {
        super(fm);
        this.tabCount = tabCount;
        this.risk = risk;
        this.cftFunctionList = cftFunctions;
    }

    @Override
    public Fragment getItem(int position) {
        // There is no default case, so any position outside 0 to 4 leaves this null.
        Fragment fragment = null;
        switch (position) {
            case 0:
                IdentificationFragment tab1 = new IdentificationFragment();
                tab1.RiskDetails(risk);
                fragment = tab1;
                break;
            case 1:
                AnalysisFragment tab2 = new AnalysisFragment();
                tab2.RiskDetails(risk);
                fragment = tab2;
                break;
            case 2:
                RiskResponseFragment tab3 = new RiskResponseFragment();
                tab3.RiskDetails(risk);
                fragment = tab3;
                break;

            case 3:
                RiskReviewLevelFragment tab4 = new RiskReviewLevelFragment();
                tab4.RiskDetails(risk);
                fragment = tab4;
                break;
            case 4:
                RiskControlFragment tab5 = new RiskControlFragment();
                // Only this tab is given cftFunctionList; the other four tabs receive the risk
                // alone.
                tab5.RiskDetails(risk, cftFunctionList);
                fragment = tab5;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return tabCount;
    }


}
