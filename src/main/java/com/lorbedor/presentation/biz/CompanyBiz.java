/*
 * Selects and labels companies for the UI. The lookups return an element of the given list or
 * null, and getSuggestCompany chains them into a preference order. The status helpers map numeric
 * codes to resource ids. The id "project_mine" marks a personal entry that the suggestion logic
 * keeps apart from real companies.
 */
package com.lorbedor.presentation.biz;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;

import java.util.List;

public class CompanyBiz {

    /**
     * Finds the list's own element equal to the probe through indexOf, so the match follows
     * Company.equals. That element is returned only when it is enabled; a null probe or no match
     * gives null.
     */
    public static Company getEnabledCompany(Company company, List<Company> companies) {
        if (company == null) {
            return null;
        }
        int index = companies.indexOf(company);
        if (index == -1) {
            return null;
        }
        if (companies.get(index).isEnabled()) {
            return companies.get(index);
        } else {
            return null;
        }
    }

    /**
     * Returns the first company whose companyId equals the given id; an empty or null id returns
     * null at once.
     */
    public static Company getEnabledCompany(String companyId, List<Company> companies) {
        if (TextUtils.isEmpty(companyId)) {
            return null;
        }
        for (Company company : companies) {
            if (company.companyId.equals(companyId)) {
                return company;
            }
        }
        return null;
    }

    /**
     * Preference order: the lone "project_mine" entry, then the enabled default company, then the
     * enabled last-chosen company, then the first enabled company other than "project_mine", and
     * last the "project_mine" entry. An empty list gives null, because both lookups miss and the
     * loop never runs.
     */
    public static Company getSuggestCompany(String defaultCompanyId, String lastChooseCompanyId, List<Company> companies) {
        Company suggestCompany = null;
        if (isOnlyMineCompany(companies)) {
            suggestCompany = companies.get(0);
        } else {
            Company defaultEnableCompany = CompanyBiz.getEnabledCompany(new Company(defaultCompanyId, null), companies);//寻找默认组织是否有效
            if (defaultEnableCompany != null) {
                suggestCompany = defaultEnableCompany;
            } else {
                Company lastChooseCompany = CompanyBiz.getEnabledCompany(new Company(lastChooseCompanyId, null), companies);//寻找上次选择公司是否有效
                if (lastChooseCompany != null) {
                    suggestCompany = lastChooseCompany;
                } else {
                    for (int i = 0; i < companies.size(); i++) {
                        Company company = companies.get(i);
                        if (!company.equals(new Company("project_mine"))) {
                            if (company.isEnabled()) {//寻找第一个有效的组织
                                suggestCompany = company;
                                break;
                            }
                        }
                        // Reached at the last index only when no earlier element broke the loop.
                        // For example, with [project_mine, disabled A], index 1 finds nothing, so
                        // the project_mine entry is picked through indexOf.
                        if (i == companies.size() - 1) {//我的任务，没有任何公司
                            suggestCompany = companies.get(companies.indexOf(new Company("project_mine")));//我的任务
                        }
                    }
                }
            }
        }
        return suggestCompany;
    }

    public static boolean isOnlyMineCompany(List<Company> companies) {
        return companies.size() == 1 && "project_mine".equals(companies.get(0).companyId);
    }

    /**
     * Statuses 1 and 3 share one label; -1 and any unlisted value give 0, which is not a resource
     * id.
     */
    public static int getCompanyStatusStringRes(int status) {
        int res = 0;
        switch (status) {
            case -1:
                res = 0;
                break;
            case 0:
                res = R.string.trial;
                break;
            case 4:
                res = R.string.cancelled;
                break;
            case 2:
                res = R.string.using;
                break;
            case 1:
            case 3:
                res = R.string.company_free;
                break;
        }
        return res;
    }

    /**
     * Statuses 0 to 3 share one color and 4 has its own; -1 and other values give 0.
     */
    public static int getCompanyStatusColorRes(int status) {
        int res = 0;
        switch (status) {
            case 0:
            case 2:
            case 1:
            case 3:
                res = R.color.company_trial_or_using;
                break;
            case 4:
                res = R.color.company_cancel;
                break;
        }
        return res;
    }
}
