package com.norrorio.memoriabiblico.activity.fragmento;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a screen's ViewPager, in the order they are added. Each title is the text of its tab
 * when a TabLayout is set up with the pager.
 */
public class FPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> lstFragmentos = new ArrayList<>();
    private final ArrayList<String> lstTitulos = new ArrayList<>();

    public FPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Call before the adapter is set on the pager.
     */
    public void addFragment(Fragment fragment, String sTitulo) {
        lstFragmentos.add(fragment);
        lstTitulos.add(sTitulo);
    }

    @Override
    public Fragment getItem(int iPosicion) {
        return lstFragmentos.get(iPosicion);
    }

    @Override
    public int getCount() {
        return lstFragmentos.size();
    }

    @Override
    public CharSequence getPageTitle(int iPosicion) {
        return lstTitulos.get(iPosicion);
    }
}
