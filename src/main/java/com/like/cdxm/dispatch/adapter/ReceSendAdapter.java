/*
 * Binds the car rows of a receive/send task form. Each row shows one car's number, main driver,
 * money fields, remark and vice drivers, and typed text is written straight back into that row's
 * OrderCarsBean. The context must be an AddReceiveSendTaskActivity. Car picking goes to its
 * gotoChooseCar1 or gotoChooseCar2, chosen by type, and driver picking starts
 * CDXMDriverListActivity with the row position and type as extras. Deleting a car or a vice driver
 * changes the shared lists in place and rebinds. Vice drivers appear in a nested list built for
 * each row by getDriversAdapter.
 */
package com.like.cdxm.dispatch.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.example.baocar.widget.recyclerview.CommonAdapter;
import com.example.baocar.widget.recyclerview.base.ViewHolder;
import com.like.cdxm.R;
import com.like.cdxm.customfeild.EditTextTextWatcherWrapper;
import com.like.cdxm.dispatch.bean.OrderCarsBean;
import com.like.cdxm.dispatch.ui.activity.AddReceiveSendTaskActivity;
import com.like.cdxm.dispatch.view.customtxtedit.CustomEditText;
import com.like.cdxm.dispatch.view.customtxtedit.CustomItemText;
import com.like.cdxm.driver.ui.CDXMDriverListActivity;

import java.util.List;

public class ReceSendAdapter extends CommonAdapter<OrderCarsBean> {
    /**
     * The cast happens at construction, so passing any other context throws ClassCastException
     * right away.
     */
    private AddReceiveSendTaskActivity mContext;
    /**
     * Stays -1 when the three-argument constructor is used. With -1, neither choose-car branch
     * runs, so the car and add-car taps do nothing, and driver picks carry tasktype -1.
     */
    private int type = -1;

    public ReceSendAdapter(Context context, int layoutId, List<OrderCarsBean> datas) {
        super(context, layoutId, datas);
        mContext = (AddReceiveSendTaskActivity) context;
    }

    public ReceSendAdapter(Context context, int layoutId, List<OrderCarsBean> datas, int type) {
        this(context, layoutId, datas);
        this.mContext = (AddReceiveSendTaskActivity) context;
        this.type = type;
    }


    @Override
    protected void convert(ViewHolder holder, OrderCarsBean orderCarsBean, final int position) {
        // Rows are never recycled: the watchers below capture this bind's bean, and a view rebound
        // to another car would still write into the car it showed before.
        holder.setIsRecyclable(false);
        final CustomItemText citGoingCar = holder.getView(R.id.cit_goingcar);
        final CustomEditText etMainDriver = holder.getView(R.id.cet_maindriver);
        final CustomEditText etMainDriverMobile = holder.getView(R.id.cet_maindriver_mobile);
        final CustomEditText etForeignMoney = holder.getView(R.id.cet_foreign_money);
        final CustomEditText etCollectionMoney = holder.getView(R.id.cet_collection_money);
        final CustomEditText etMyCollectionMoney = holder.getView(R.id.cet_my_collection_money);
        final CustomEditText etCarRevenueMoney = holder.getView(R.id.cet_car_revenue_money);
        final CustomEditText etCustomerCommission = holder.getView(R.id.cet_customer_commission);
        final CustomEditText etSalesmanCommission = holder.getView(R.id.cet_salesman_commission);
        final CustomEditText etRemark = holder.getView(R.id.cet_remark);
        final Button btnAddDrivers = holder.getView(R.id.btn_add_drivers);
        final Button btnAddCars = holder.getView(R.id.btn_add_cars);
        citGoingCar.setTextRight(orderCarsBean.getCar_num());
        etMainDriver.setEditText(orderCarsBean.getDriver_name());
        etMainDriverMobile.setEditText(orderCarsBean.getDriver_mobile());
        etCollectionMoney.setEditText(orderCarsBean.getCollection_money());
        etCarRevenueMoney.setEditText(orderCarsBean.getCar_revenue_money());
        etCustomerCommission.setEditText(orderCarsBean.getCustomer_commission());
        etSalesmanCommission.setEditText(orderCarsBean.getSalesman_commission());
        etMyCollectionMoney.setEditText(orderCarsBean.getMy_collection_money());
        etRemark.setEditText(orderCarsBean.getRemark_to_driver());
        etForeignMoney.setEditText(orderCarsBean.getForeign_money());
        // Only the last row gets the delete icon and the add-car button. With three cars, only
        // position 2 shows both. A single car gets the button but no delete icon, so at least one
        // row stays.
        if (mDatas.size() == 1) {
            citGoingCar.setRightIcon(null);
            btnAddCars.setVisibility(View.VISIBLE);
        } else {
            if (mDatas.size() - 1 == position) {
                citGoingCar.setRightIcon(mContext.getResources().getDrawable(R.drawable.del_car));
                btnAddCars.setVisibility(View.VISIBLE);
            } else {
                citGoingCar.setRightIcon(null);
                btnAddCars.setVisibility(View.GONE);
            }
        }
        // Source 2 shows the foreign and collection money fields and the extra car icon, and hides
        // my-collection and add-drivers. Source 1 and any other value give the reverse layout.
        if (orderCarsBean.getCar_source() == 1) {
            etForeignMoney.setVisibility(View.GONE);
            etCollectionMoney.setVisibility(View.GONE);
            etMyCollectionMoney.setVisibility(View.VISIBLE);
            btnAddDrivers.setVisibility(View.VISIBLE);
            citGoingCar.setIvResourceIcon(null);
        } else if (orderCarsBean.getCar_source() == 2) {
            etForeignMoney.setVisibility(View.VISIBLE);
            etCollectionMoney.setVisibility(View.VISIBLE);
            etMyCollectionMoney.setVisibility(View.GONE);
            btnAddDrivers.setVisibility(View.GONE);
            citGoingCar.setIvResourceIcon(mContext.getResources().getDrawable(R.drawable.car_other));
        } else {
            etForeignMoney.setVisibility(View.GONE);
            etCollectionMoney.setVisibility(View.GONE);
            etMyCollectionMoney.setVisibility(View.VISIBLE);
            btnAddDrivers.setVisibility(View.VISIBLE);
            citGoingCar.setIvResourceIcon(null);
        }

        RecyclerView recyclerView = holder.getView(R.id.rv_drivers);
        // A new layout manager is set on every bind because the nested list lives in this row's
        // own view.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final List<OrderCarsBean.Drivers> drivers = orderCarsBean.getVice_drivers();
        // A null or empty vice-driver list hides the nested list entirely.
        if (drivers != null && drivers.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            CommonAdapter driversAdapter = getDriversAdapter(position, drivers);
            recyclerView.setAdapter(driversAdapter);

        } else {
            recyclerView.setVisibility(View.GONE);
        }


        // Tapping the car text asks the activity to choose a car for this row's position, using
        // the same type dispatch as the add-car button.
        citGoingCar.setRightTextClickListener(new CustomItemText.IRightTextClickListener() {
            @Override
            public void onClick(View v) {
                //节点 1 进行选择接送车辆
                if (type == 1) {
                    mContext.gotoChooseCar1(position);
                } else if (type == 2) {
                    mContext.gotoChooseCar2(position);
                }
            }
        });

        etMainDriver.getIvSelected().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras tell the driver list which row (position), which form (fromwhere
                // "addtask"), and which task type to fill. isMainDriver true means this row's main
                // driver.
                Intent intent = new Intent(mContext, CDXMDriverListActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("fromwhere", "addtask");
                intent.putExtra("isMainDriver", true);
                intent.putExtra("tasktype", type);
                mContext.startActivity(intent);
            }
        });

        // Same launch as the main-driver picker, except isMainDriver is false, marking the pick as
        // an extra driver for this row.
        btnAddDrivers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CDXMDriverListActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("fromwhere", "addtask");
                intent.putExtra("isMainDriver", false);
                intent.putExtra("tasktype", type);
                mContext.startActivity(intent);
            }
        });

        // Although only the last row shows this button, it passes its own position to the
        // activity's car chooser.
        btnAddCars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //节点 1 进行选择接送车辆
                if (type == 1) {
                    mContext.gotoChooseCar1(position);
                } else if (type == 2) {
                    mContext.gotoChooseCar2(position);
                }

            }
        });

        // The setEditText calls above run before these watchers are added in this bind, and the row
        // is never rebound, so filling the fields doesn't trigger them. Each keystroke then
        // overwrites the bean field with the full text.
        etMainDriver.getEditTxt().addTextChangedListener(new EditTextTextWatcherWrapper() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                orderCarsBean.setDriver_name(s.toString());
            }
        });

        etMainDriverMobile.getEditTxt().addTextChangedListener(new EditTextTextWatcherWrapper() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                orderCarsBean.setDriver_mobile(s.toString());
            }
        });
        etForeignMoney.getEditTxt().addTextChangedListener(new EditTextTextWatcherWrapper() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                orderCarsBean.setForeign_money(s.toString());
            }
        });
        etCollectionMoney.getEditTxt().addTextChangedListener(new EditTextTextWatcherWrapper() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                orderCarsBean.setCollection_money(s.toString());
            }
        });
        etMyCollectionMoney.getEditTxt().addTextChangedListener(new EditTextTextWatcherWrapper() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                orderCarsBean.setMy_collection_money(s.toString());
            }
        });
        etCarRevenueMoney.getEditTxt().addTextChangedListener(new EditTextTextWatcherWrapper() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                orderCarsBean.setCar_revenue_money(s.toString());
            }
        });
        etCustomerCommission.getEditTxt().addTextChangedListener(new EditTextTextWatcherWrapper() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                orderCarsBean.setCustomer_commission(s.toString());
            }
        });
        etSalesmanCommission.getEditTxt().addTextChangedListener(new EditTextTextWatcherWrapper() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                orderCarsBean.setSalesman_commission(s.toString());
            }
        });
        etRemark.getEditTxt().addTextChangedListener(new EditTextTextWatcherWrapper() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                orderCarsBean.setRemark_to_driver(s.toString());
            }
        });

        // Removes this car from the shared list by its bind-time position and rebinds all rows.
        // The new last row then gets the delete icon and the add-car button.
        citGoingCar.getIvSelected().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDatas.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * The nested adapter works on the car's own vice-driver list, so typing and removals change
     * the bean's list directly with no copy-back step.
     */
    private CommonAdapter getDriversAdapter(final int position, final List<OrderCarsBean.Drivers> driversList) {
        return new CommonAdapter<OrderCarsBean.Drivers>(mContext, R.layout.item_drivers_receivesend, driversList) {
            @Override
            protected void convert(ViewHolder holder, final OrderCarsBean.Drivers item, final int posi) {
                // As for the car rows: a recycled driver row would keep writing into the driver
                // it showed before a removal shifted the list.
                holder.setIsRecyclable(false);
                final CustomEditText cetDriverName = holder.getView(R.id.cet_car_driver);
                final CustomEditText cetDriverPhone = holder.getView(R.id.cet_driver_phone);
                cetDriverName.getIvSelected().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Inside this anonymous adapter, notifyDataSetChanged refreshes the nested
                        // driver list, not the outer car list.
                        driversList.remove(posi);
                        notifyDataSetChanged();
                    }
                });
                // A null or empty name or phone is shown as an empty field.
                cetDriverName.setEditText(TextUtils.isEmpty(item.getDriver_name()) ? "" : item.getDriver_name());
                cetDriverPhone.setEditText(TextUtils.isEmpty(item.getDriver_mobile()) ? "" : item.getDriver_mobile());
                // As with the car fields, the watchers are added after the text is filled in, so
                // each keystroke writes the full text into this driver's item.
                cetDriverName.getEditTxt().addTextChangedListener(new com.like.cdxm.dispatch.wrapper.EditTextTextWatcherWrapper() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        item.setDriver_name(s.toString());
                    }
                });
                cetDriverPhone.getEditTxt().addTextChangedListener(new com.like.cdxm.dispatch.wrapper.EditTextTextWatcherWrapper() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        item.setDriver_mobile(s.toString());
                    }
                });


            }
        };
    }
}
