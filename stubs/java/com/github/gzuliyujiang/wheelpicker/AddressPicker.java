package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelpicker.widget.BaseWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidPicker's AddressPicker (the library is not on a registry): a dialog with linked province, city
 * and county wheels over the data given to setData; turning a wheel refills the ones after it from its first entry.
 * Ok hands the picked entries to the listener. Address modes: 0 province-city-county, 1 province-city, 2 city-county
 * (the cities of the first province). Without setData it shows its own address list, as the library shows the one it
 * ships (here a short excerpt of the GB/T 2260 regions).
 */
public class AddressPicker extends ModalDialog {

    public static final int PROVINCE_CITY_COUNTY = 0;
    public static final int PROVINCE_CITY = 1;
    public static final int CITY_COUNTY = 2;

    protected BaseWheelLayout wheelLayout;

    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView countyWheel;

    private List<ProvinceEntity> data = new ArrayList<>();
    private int addressMode = PROVINCE_CITY_COUNTY;
    private OnAddressPickedListener onAddressPickedListener;

    /** Province|city:county,county|city:... entries, each "code name". */
    private static final String[] DEFAULT_DATA = {
            "110000 北京市|110100 市辖区:110101 东城区,110102 西城区,110105 朝阳区,110108 海淀区",
            "120000 天津市|120100 市辖区:120101 和平区,120102 河东区",
            "310000 上海市|310100 市辖区:310101 黄浦区,310104 徐汇区,310115 浦东新区",
            "320000 江苏省|320100 南京市:320102 玄武区,320106 鼓楼区",
            "330000 浙江省|330100 杭州市:330102 上城区,330106 西湖区",
            "420000 湖北省|420100 武汉市:420102 江岸区,420106 武昌区",
            "440000 广东省|440100 广州市:440104 越秀区,440106 天河区|440300 深圳市:440304 福田区,440305 南山区",
            "500000 重庆市|500100 市辖区:500103 渝中区,500105 江北区",
            "510000 四川省|510100 成都市:510104 锦江区,510107 武侯区"};

    public AddressPicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBodyView() {
        wheelLayout = new BaseWheelLayout(activity);
        provinceWheel = wheelLayout.addWheel();
        cityWheel = wheelLayout.addWheel();
        countyWheel = wheelLayout.addWheel();
        provinceWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fillCities(0);
            fillCounties(0);
        });
        cityWheel.setOnValueChangedListener((picker, oldVal, newVal) -> fillCounties(0));
        return wheelLayout;
    }

    @Override
    protected void initData() {
        super.initData();
        if (data.isEmpty()) {
            data = defaultData();
        }
        applyMode();
        fillProvinces();
    }

    public void setAddressMode(int addressMode) {
        this.addressMode = addressMode;
        if (wheelLayout != null) {
            applyMode();
            fillProvinces();
        }
    }

    /** The provinces with their cities and counties. */
    public void setData(List<ProvinceEntity> data) {
        this.data = data != null ? data : new ArrayList<>();
        if (wheelLayout != null) {
            fillProvinces();
        }
    }

    public void setOnAddressPickedListener(OnAddressPickedListener onAddressPickedListener) {
        this.onAddressPickedListener = onAddressPickedListener;
    }

    public final BaseWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    @Override
    protected void onOk() {
        if (onAddressPickedListener == null) {
            return;
        }
        ProvinceEntity province = selectedProvince();
        CityEntity city = selectedCity();
        CountyEntity county = addressMode == PROVINCE_CITY ? null : selectedCounty();
        onAddressPickedListener.onAddressPicked(province, city, county);
    }

    private void applyMode() {
        provinceWheel.setVisibility(addressMode == CITY_COUNTY ? View.GONE : View.VISIBLE);
        countyWheel.setVisibility(addressMode == PROVINCE_CITY ? View.GONE : View.VISIBLE);
    }

    private void fillProvinces() {
        List<String> names = new ArrayList<>();
        for (ProvinceEntity province : data) {
            names.add(province.getName());
        }
        provinceWheel.setItems(names, 0);
        fillCities(0);
        fillCounties(0);
    }

    private void fillCities(int selected) {
        List<String> names = new ArrayList<>();
        ProvinceEntity province = selectedProvince();
        if (province != null) {
            for (CityEntity city : province.getCityList()) {
                names.add(city.getName());
            }
        }
        cityWheel.setItems(names, selected);
    }

    private void fillCounties(int selected) {
        List<String> names = new ArrayList<>();
        CityEntity city = selectedCity();
        if (city != null) {
            for (CountyEntity county : city.getCountyList()) {
                names.add(county.getName());
            }
        }
        countyWheel.setItems(names, selected);
    }

    private ProvinceEntity selectedProvince() {
        if (data.isEmpty()) {
            return null;
        }
        int index = addressMode == CITY_COUNTY ? 0 : provinceWheel.getCurrentPosition();
        return data.get(Math.min(index, data.size() - 1));
    }

    private CityEntity selectedCity() {
        ProvinceEntity province = selectedProvince();
        if (province == null || province.getCityList().isEmpty()) {
            return null;
        }
        List<CityEntity> cities = province.getCityList();
        return cities.get(Math.min(cityWheel.getCurrentPosition(), cities.size() - 1));
    }

    private CountyEntity selectedCounty() {
        CityEntity city = selectedCity();
        if (city == null || city.getCountyList().isEmpty()) {
            return null;
        }
        List<CountyEntity> counties = city.getCountyList();
        return counties.get(Math.min(countyWheel.getCurrentPosition(), counties.size() - 1));
    }

    private static List<ProvinceEntity> defaultData() {
        List<ProvinceEntity> provinces = new ArrayList<>();
        for (String entry : DEFAULT_DATA) {
            String[] parts = entry.split("\\|");
            String[] p = parts[0].split(" ");
            ProvinceEntity province = new ProvinceEntity(p[0], p[1]);
            for (int i = 1; i < parts.length; i++) {
                String[] cityAndCounties = parts[i].split(":");
                String[] c = cityAndCounties[0].split(" ");
                CityEntity city = new CityEntity(c[0], c[1]);
                for (String county : cityAndCounties[1].split(",")) {
                    String[] d = county.split(" ");
                    city.getCountyList().add(new CountyEntity(d[0], d[1]));
                }
                province.getCityList().add(city);
            }
            provinces.add(province);
        }
        return provinces;
    }
}
