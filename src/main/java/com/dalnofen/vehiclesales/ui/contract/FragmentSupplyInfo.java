/*
 * Builds the contract supplementary-terms page for one order and turns the user's entries back
 * into entities for submission. On view creation it reads orderUid from the host activity's intent
 * and asks MainLoader.querySocketList for the order's items, scoped to the user's first
 * organization. It adds one SupplyControl per returned item to a linear layout and keeps each
 * control in supplyControlList. getFragmentSupplyList later walks that list in the same order and
 * copies each control's stored fields, plus its current input, into a new ContractSupplyEntity.
 * The result depends on the query: before it delivers, or after it fails, the list is empty.
 */
package com.dalnofen.vehiclesales.ui.contract;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.base.BaseFragment;
import com.dalnofen.vehiclesales.constance.CardType;
import com.dalnofen.vehiclesales.control.SupplyControl;
import com.dalnofen.vehiclesales.data.entity.ContractSupplyEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentSupplyInfo extends BaseFragment {

    private MainLoader loader;
    private String orderUid;
    private List<ContractSupplyEntity> list = new ArrayList<>();

    /**
     * Filled only by the query callback and read by getFragmentSupplyList; its order matches both
     * the returned item order and the on-screen order.
     */
    private List<SupplyControl> supplyControlList = new ArrayList<>();

    @Override
    protected View onCreateView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_supply_info, null);
        // The fragment relies on its host activity carrying an orderUid extra; a missing extra
        // yields null, and that null is then passed on as the query parameter.
        orderUid = getActivity().getIntent().getStringExtra("orderUid");
        loader = new MainLoader();
        initData(orderUid);
        initPage(view,orderUid);
        return view;
    }

    private void initData(String detailUID) {

    }

    /**
     * Builds new entities rather than returning the ones from the server, so the caller gets the
     * values currently on screen. The orderUid argument is written into every entity in place of
     * each control's stored value.
     */
    public List<ContractSupplyEntity> getFragmentSupplyList(String orderUid) {
        List<ContractSupplyEntity> returnList = new ArrayList<>();
        for(int i=0;i<supplyControlList.size();i++){
            SupplyControl control = supplyControlList.get(i);
            ContractSupplyEntity entity = new ContractSupplyEntity();
            String type = control.getInputType();
            entity.setId(control.getsId());
            entity.setBrandCode(control.getBrandCode());
            entity.setStoreCode(control.getStoreCode());
            entity.setName(control.getName());
            entity.setSocketKey(control.getSocketKey());
            entity.setInputType(type);
            entity.setStatus(control.getStatus());
            entity.setMainFlag(control.getMainFlag());
            entity.setStoreSocketId(control.getStoreSocketId());
            entity.setCreateTime(control.getCreateTime());
            entity.setOrderUid(orderUid);
            entity.setOrderCode(control.getOrderCode());
            //根据类型填入value
            if(!type.isEmpty()&&type.equals("1")){
                EditText edit = control.getTextEdit();
                String value="";
                if(edit.getText()!=null){
                    value = edit.getText().toString();
                }
                entity.setValue(value);
            }else if(!type.isEmpty()&&type.equals("2")){
                EditText edit = control.getNumberEdit();
                String value="";
                if(edit.getText()!=null){
                    value = edit.getText().toString();
                }
                entity.setValue(value);
            }else if(!type.isEmpty()&&type.equals("3")){
                TextView tv = control.getDateView();
                String value="";
                if(tv.getText()!=null){
                    value = tv.getText().toString();
                }
                entity.setValue(value);
            }else if(!type.isEmpty()&&type.equals("4")){
                TextView tv = control.getCheckBoxView();
                String value="";
                if(tv.getText()!=null){
                    value = tv.getText().toString();
                    // The check box text is a display name; CardType.getCodeByName turns it into
                    // the code that is stored in the entity.
                    value = CardType.getCodeByName(value);
                }
                entity.setValue(value);
            }
            returnList.add(entity);
        }
        return returnList;
    }

    private void initPage(View view, String orderUid) {
        LinearLayout linearLayout = view.findViewById(R.id.supply_linear_main);
        Map params = new HashMap();
        // The store code comes from the first entry of the user's own organization list, so the
        // query needs that list to be non-empty.
        String storeCode = BaseApplication.userInfo.getData().getSelfOrgList().get(0).getOrgCode();
        params.put("orderUid",orderUid);
        params.put("storeCode",storeCode);
        loader.querySocketList(params)
                .subscribe(new Consumer<List<ContractSupplyEntity>>() {
                    @Override
                    public void accept(List<ContractSupplyEntity> entities) throws Throwable {
                        // Each item becomes one control. It is both added to the layout and
                        // recorded in supplyControlList, so that getFragmentSupplyList can read it
                        // back.
                        for(int i=0;i<entities.size();i++){
                            //首先获取实体类数据
                            ContractSupplyEntity en = entities.get(i);
                            //获取输入类型
                            String type = en.getInputType();
                            String title = en.getName();
                            //获取返回的value数据
                            String value = en.getValue()==null?"":String.valueOf(en.getValue());
                            // The constructor gets the type, value and title it needs to build its
                            // input view; the setters below copy the remaining server fields so
                            // that getFragmentSupplyList can send them back unchanged.
                            SupplyControl control = new SupplyControl(getContext(),type,value,title);
                            //设置值
                            control.setNameView(en.getName());
                            control.setsId(en.getId());
                            control.setBrandCode(en.getBrandCode());
                            control.setStoreCode(en.getStoreCode());
                            control.setName(en.getName());
                            control.setSocketKey(en.getSocketKey());
                            control.setInputType(en.getInputType());
                            control.setStatus(en.getStatus());
                            control.setMainFlag(en.getMainFlag());
                            control.setStoreSocketId(en.getStoreSocketId());
                            control.setCreateTime(en.getCreateTime());
                            control.setOrderUid(en.getOrderUid());
                            control.setOrderCode(en.getOrderCode());
                            // A null server value becomes an empty string, the same value that was
                            // given to the constructor.
                            control.setValue(en.getValue()==null?"":String.valueOf(en.getValue()));
                            linearLayout.addView(control);
                            supplyControlList.add(control);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // On failure no controls are added, so a later submit sends an empty list.
                        // A null exception message is logged as the text "null".
                        Log.e("msg",String.valueOf(throwable.getMessage()));
                    }
                });
    }
}
