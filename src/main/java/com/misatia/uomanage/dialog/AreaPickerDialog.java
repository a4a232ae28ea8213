/*
 * Shows a three-wheel province, city and district picker in a dialog and reports the chosen names
 * to an AreaPickerListener. onCreate binds the wheels, fills the province wheel and then moves the
 * wheels to the initial names. After that, turning the province wheel rebuilds the city wheel, and
 * turning the city wheel rebuilds the district wheel, through onChanged. The lower wheels always
 * read their lists from the province list at the current wheel indices, so that list must not
 * change while the dialog is open.
 */
package com.misatia.uomanage.dialog;

import com.misatia.uomanage.R;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.misatia.uomanage.bean.AreaEntity;
import com.misatia.uomanage.bean.CityEntity;
import com.misatia.uomanage.bean.ProvinceEntity;
import com.misatia.uomanage.wheelview.AreaWheelAdapter;
import com.misatia.uomanage.wheelview.CityWheelAdapter;
import com.misatia.uomanage.wheelview.MyWheelView;
import com.misatia.uomanage.wheelview.OnWheelChangedListener;
import com.misatia.uomanage.wheelview.ProvinceWheelAdapter;

import java.util.List;

/**
 * The dialog is its own wheel-change and click listener, so this one instance is registered on all
 * three wheels and both buttons.
 */
public class AreaPickerDialog extends AlertDialog implements OnWheelChangedListener, View.OnClickListener {
    @Override
    public void onChanged(MyWheelView wv, int oldValue, int newValue) {
        if (wv == provinceWheel) {
            // updateCityWheel also rebuilds the district wheel when the new province has cities.
            updateCityWheel();
        }else if(wv == cityWheel){
            updateAreaWheel();
        }
    }

    /**
     * onRegionSelected receives the names at the current wheel positions, and any of them may be
     * null. Neither callback dismisses the dialog, so the listener must do that.
     */
    public interface AreaPickerListener{
        void onRegionSelected(String province, String city,String area);
        void onCancel();
    }
    /**
     * Holds the data for all three wheels. Each entry carries nested City and Area lists that the
     * update methods index by wheel position.
     */
    private List<ProvinceEntity> provinces=null;
    private Context context;
    private MyWheelView provinceWheel;
    private MyWheelView cityWheel;
    private MyWheelView areaWheel;
    private TextView confirmButton;
    private TextView cancelButton;
    /**
     * These names are preselected in onCreate and matched case-insensitively. A null or empty name
     * stops the matching at that level.
     */
    private String initialProvince;
    private String initialCity;
    private String initialArea;
    private AreaPickerListener listener;


    public AreaPickerDialog(Context context, List<ProvinceEntity> provinces,String initialProvince,
                            String initialCity,String initialArea, AreaPickerListener listener){
        super(context, R.style.AreaDialogTheme);
        this.context=context;
        this.provinces=provinces;
        this.initialProvince =initialProvince;
        this.initialCity=initialCity;
        this.initialArea=initialArea;
        this.listener=listener;
    }



    /**
     * The wheels must already be bound by onCreate. The lower wheels are built for whatever item
     * the province wheel currently shows.
     */
    private void initProvinceWheel(){
        provinceWheel.setViewAdapter(new ProvinceWheelAdapter(context,provinces));
        updateCityWheel();
        updateAreaWheel();
    }

    /**
     * With a null or empty city list, the city and district wheels keep their previous adapters.
     */
    private void updateCityWheel(){
        int pCurrent=provinceWheel.getCurrentItem();
        List<CityEntity> temp=provinces.get(pCurrent).City;
        if(temp!=null&&temp.size()>0)
        {
            cityWheel.setViewAdapter(new CityWheelAdapter(context,temp));
            // Resetting to 0 keeps a stale index from outlasting the list it came from. For
            // example, index 7 from a province with 10 cities would be out of range for a new
            // province with 3.
            cityWheel.setCurrentItem(0);
            updateAreaWheel();
        }
    }
    /**
     * cityWheel's index must be valid for the current province's City list. updateCityWheel
     * ensures this by resetting it to 0 before calling here.
     */
    private void updateAreaWheel(){
        int pCurrent=provinceWheel.getCurrentItem();
        int cCurrent=cityWheel.getCurrentItem();
        List<AreaEntity> temp=provinces.get(pCurrent).City.get(cCurrent).Area;
        if(temp!=null&&temp.size()>0)
        {
            areaWheel.setViewAdapter(new AreaWheelAdapter(context,temp));
            areaWheel.setCurrentItem(0);
        }
    }

    /**
     * Each level is a linear, case-insensitive search, and the next level is searched only inside
     * the matched entry. The loops do not break, so if a name matches several entries, the last
     * one wins. For example, a province match at i=2 and a city match at j=4 leave the wheels at
     * 2, 4 and district 0, unless an area name also matches.
     */
    public void selectRegion(String province,String city,String area){
        if(!TextUtils.isEmpty(province)){
            for(int i=0;i<provinces.size();i++){
                ProvinceEntity pe=provinces.get(i);
                if(pe!=null&&pe.Name.equalsIgnoreCase(province)){
                    provinceWheel.setCurrentItem(i);
                    // This resets city and district to index 0, so a city or area that is not
                    // found leaves the first item selected.
                    updateCityWheel();
                    if(TextUtils.isEmpty(city))
                        return ;
                    List<CityEntity> citys=pe.City;
                    for(int j=0;j<citys.size();j++){
                        CityEntity temp=citys.get(j);
                        if(temp!=null&&temp.Name.equalsIgnoreCase(city)){
                            cityWheel.setViewAdapter(new CityWheelAdapter(context,citys));
                            cityWheel.setCurrentItem(j);
                            // This rebuilds the districts for the matched city and resets the
                            // district index to 0 before the area search.
                            updateAreaWheel();
                            if(TextUtils.isEmpty(area))
                                return ;
                            List<AreaEntity> areas=temp.Area;
                            for(int k=0;k<areas.size();k++){
                                AreaEntity temp2=areas.get(k);
                                if(temp2!=null&&temp2.Name.equalsIgnoreCase(area)){
                                    areaWheel.setViewAdapter(new AreaWheelAdapter(context,areas));
                                    areaWheel.setCurrentItem(k);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.confirm_button:{
                int pCurrentIndex=provinceWheel.getCurrentItem();
                int cCurrentIndex=cityWheel.getCurrentItem();
                int aCurrentIndex=areaWheel.getCurrentItem();
                String prov=null,ci=null,ar=null;
                List<CityEntity> citys=null;
                List<AreaEntity> areas=null;
                // Each level resolves only if the level above did and its index lies inside its
                // list. A missing or short list therefore yields null for that name and for every
                // name below it.
                if((provinces!=null)&&provinces.size()>pCurrentIndex){
                    ProvinceEntity temp=provinces.get(pCurrentIndex);
                    citys=temp.City;
                    prov=temp.Name;
                }
                if((citys!=null)&&citys.size()>cCurrentIndex){
                    CityEntity temp=citys.get(cCurrentIndex);
                    areas=temp.Area;
                    ci=temp.Name;
                }
                if((areas!=null)&&areas.size()>aCurrentIndex){
                    AreaEntity temp=areas.get(aCurrentIndex);
                    ar= temp.Name;
                }
                // The dialog stays open after the callback.
                listener.onRegionSelected(prov,ci,ar);
            }
            break;
            case R.id.cancel_button:{
                listener.onCancel();
            }
            break;
            default:break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_city_layout);
        provinceWheel=findViewById(R.id.province_wheel);
        cityWheel=findViewById(R.id.city_wheel);
        areaWheel=findViewById(R.id.district_wheel);
        confirmButton=findViewById(R.id.confirm_button);
        cancelButton=findViewById(R.id.cancel_button);
        initProvinceWheel();
        selectRegion(initialProvince,initialCity,initialArea);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Each wheel shows a single visible row.
        provinceWheel.setVisibleItems(1);
        cityWheel.setVisibleItems(1);
        areaWheel.setVisibleItems(1);

        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        areaWheel.addChangingListener(this);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

    }
}
