/*
 * Builds a three-level province, city and county picker on LinkagePicker. The constructor may
 * first attach flat city and county lists to their parents by id, then installs a Provider that
 * indexes into the province list by wheel position. Selected names are stored and only turned into
 * indices in makeCenterView, just before the wheels are built. onSubmit adds an address callback
 * after the base class's own listeners.
 */
package me.jessyan.armscomponent.commonres.view.wheelview;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.model.entity.wheelview.City;
import me.jessyan.armscomponent.commonres.model.entity.wheelview.County;
import me.jessyan.armscomponent.commonres.model.entity.wheelview.Province;

/**
 * Province, city and county wheels over the address data. The selection can be set by names;
 * with setHideProvince the province wheel is left out and the selected province is kept.
 */
public class AddressPicker extends LinkagePicker<Province, City, County> {
    /**
     * Never null; a null argument becomes an empty list. Positions in it are the first wheel's
     * indices.
     */
    private final List<Province> provinces;
    private String selectedProvinceName = "";
    private String selectedCityName = "";
    private String selectedCountyName = "";
    private OnAddressPickListener onAddressPickListener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        this(activity, provinces, null, null);
    }

    /**
     * Provinces whose city list is empty take their cities from cities by province id, and such
     * cities their counties from counties by city id.
     */
    public AddressPicker(Activity activity, ArrayList<Province> provinces, ArrayList<City> cities, ArrayList<County> counties) {
        // A null provider is passed because the one below reads this.provinces, which can only be
        // assigned after super returns.
        super(activity, null);
        this.provinces = provinces == null ? new ArrayList<>() : provinces;
        for (Province province : this.provinces) {
            // Only provinces with no cities of their own are filled, e.g. a province with area id
            // A takes every city whose province id is A, in the order of cities; a province
            // without an id matches nothing.
            if (province.getCities().isEmpty() && cities != null) {
                List<City> own = new ArrayList<>();
                for (City city : cities) {
                    if (province.getAreaId() != null && province.getAreaId().equals(city.getProvinceId())) {
                        own.add(city);
                        // Counties are attached only to cities that join this province and have
                        // none yet; a city that matches no province keeps what it had.
                        if (city.getCounties().isEmpty() && counties != null) {
                            List<County> ownCounties = new ArrayList<>();
                            for (County county : counties) {
                                if (city.getAreaId() != null && city.getAreaId().equals(county.getCityId())) {
                                    ownCounties.add(county);
                                }
                            }
                            city.setCounties(ownCounties);
                        }
                    }
                }
                province.setCities(own);
            }
        }
        this.provider = new Provider<Province, City, County>() {
            @Override
            public boolean isOnlyTwo() {
                return false;
            }

            @Override
            public List<Province> initFirstData() {
                return AddressPicker.this.provinces;
            }

            @Override
            public List<City> linkageSecondData(int firstIndex) {
                return AddressPicker.this.provinces.get(firstIndex).getCities();
            }

            @Override
            public List<County> linkageThirdData(int firstIndex, int secondIndex) {
                return AddressPicker.this.provinces.get(firstIndex).getCities().get(secondIndex).getCounties();
            }
        };
    }

    /** Leaves out the province wheel; the selected (or first) province stays. */
    public void setHideProvince(boolean hideProvince) {
        // Read when makeCenterView lays out the row, so it must be set before then; the hidden
        // wheel is still filled, so a province chosen by name still decides the cities.
        this.hideFirstLevel = hideProvince;
    }

    /** Selects the items with these names; a name not found selects the first item. */
    public void setSelectedItem(String province, String city, String county) {
        // Null names are stored as empty text; the names are matched only when makeCenterView
        // runs, so they must be set before it.
        selectedProvinceName = province == null ? "" : province;
        selectedCityName = city == null ? "" : city;
        selectedCountyName = county == null ? "" : county;
    }

    public void setSelectedAddress(String province, String city, String county) {
        setSelectedItem(province, city, county);
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.onAddressPickListener = listener;
    }

    public void setOnCitySelectListener(OnAddressPickListener listener) {
        setOnAddressPickListener(listener);
    }

    @Override
    protected android.view.View makeCenterView() {
        // Each level is matched only inside the chosen parent: e.g. if province B is found at 3,
        // the city is searched in B's cities and the county in that city's counties; an unmatched
        // name leaves 0.
        int p = 0;
        for (int i = 0; i < provinces.size(); i++) {
            if (selectedProvinceName.equals(provinces.get(i).getName())) {
                p = i;
                break;
            }
        }
        int c = 0;
        int d = 0;
        if (!provinces.isEmpty()) {
            List<City> cities = provinces.get(p).getCities();
            for (int i = 0; i < cities.size(); i++) {
                if (selectedCityName.equals(cities.get(i).getName())) {
                    c = i;
                    break;
                }
            }
            if (!cities.isEmpty()) {
                List<County> counties = cities.get(c).getCounties();
                for (int i = 0; i < counties.size(); i++) {
                    if (selectedCountyName.equals(counties.get(i).getName())) {
                        d = i;
                        break;
                    }
                }
            }
        }
        // LinkagePicker clamps these indices against the actual lists, so a 0 on an empty level
        // becomes no selection.
        setSelectedIndex(p, c, d);
        return super.makeCenterView();
    }

    @Override
    public void onSubmit() {
        // The base onSubmit first reports to any OnPickListener or OnStringPickListener, then this
        // address listener gets the same three items.
        super.onSubmit();
        if (onAddressPickListener != null) {
            onAddressPickListener.onAddressPicked(getSelectedFirstItem(), getSelectedSecondItem(), getSelectedThirdItem());
        }
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
