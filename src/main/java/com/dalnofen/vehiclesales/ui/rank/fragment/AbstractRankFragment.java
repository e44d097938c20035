/*
 * Shows a ranked list of sales entries for a date range in a RecyclerView, with each entry
 * expandable to a grid of detail rows. onCreateView builds the shared list, the adapter and the
 * loading dialog, then runs the first query. The private queryRankData picks the store or
 * consultant ranking call from the user's role list and role flag, and passes results to
 * showRankData. showRankData rebuilds the list and refreshes the adapter. Subclasses choose the
 * query type, the rank count, the headline value and the first two detail rows; the public
 * queryRankData and expandAll only work after onCreateView has created the loader, dialog and
 * adapter.
 */
package com.dalnofen.vehiclesales.ui.rank.fragment;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnofen.vehiclesales.R;
import com.dalnofen.vehiclesales.base.BaseApplication;
import com.dalnofen.vehiclesales.base.BaseFragment;
import com.dalnofen.vehiclesales.data.entity.RankInfoEntity;
import com.dalnofen.vehiclesales.network.loader.MainLoader;
import com.dalnofen.vehiclesales.ui.rank.adapter.SalesRankAdapter;
import com.dalnofen.vehiclesales.ui.rank.adapter.SalesRankDetailAdapter;
import com.dalnofen.vehiclesales.util.CustomDialogUtil;
import com.dalnofen.vehiclesales.util.ObjectUtil;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

public abstract class AbstractRankFragment extends BaseFragment {
	private final static String TAG = "RankFragmentTag";

	/**
	 * Selects which ranking is requested; its code is sent as the "queryType" request parameter.
	 */
	public enum QueryType {
		ORDER("01"), DEAL("02");

		String code;

		QueryType(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}
	}

	@BindView(R.id.rv_rank)
	RecyclerView rvRank;

	private List<SalesRankAdapter.SalesRankEntity> list;
	/**
	 * Literal "￥" prefix, thousands grouping and at most two fraction digits, e.g. 12345.678
	 * becomes "￥12,345.68" and 800.0 becomes "￥800".
	 */
	protected DecimalFormat decimalFormat = new DecimalFormat("￥,###.##");
	/**
	 * No grouping and up to eleven fraction digits with trailing zeros dropped, e.g. 12.5 gives
	 * "12.5" and 3.0 gives "3"; callers append "%" themselves.
	 */
	protected DecimalFormat doubleFormat = new DecimalFormat("###################.###########");
	private SalesRankAdapter adapter;
	private Dialog loading;
	private List<String> roleList;
	private String currentBrandCode;
	private String currentRoleFlag;
	private MainLoader loader;
	protected String startDate;
	protected String endDate;

	/**
	 * Only stores the filters; the first request waits for onCreateView, since the loader and
	 * dialog do not exist yet.
	 */
	public AbstractRankFragment(String startDate, String endDate, String currentBrandCode, List<String> roleList, String currentRoleFlag) {
		this.startDate = startDate;
		this.endDate = endDate;
		this.currentBrandCode = currentBrandCode;
		this.roleList = roleList;
		this.currentRoleFlag = currentRoleFlag;
	}

	@Override
	protected View onCreateView() {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_rank, null);
		ButterKnife.bind(this, view);

		loader = new MainLoader();
		list = new ArrayList<>();
		adapter = new SalesRankAdapter(getContext(), list);
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
		dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.list_view_divider));
		// Adds the divider only when none is attached, so dividers are not stacked on the same
		// RecyclerView.
		if (rvRank.getItemDecorationCount() == 0) {
			rvRank.addItemDecoration(dividerItemDecoration);
		}
		rvRank.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		rvRank.setAdapter(adapter);

		// The dialog must exist before queryRankData, which shows it at once.
		loading = CustomDialogUtil.createLoading(getContext());
		queryRankData(startDate, endDate);
		return view;
	}

	/**
	 * Replaces all four filters, so every later query, including one from a recreated view, uses
	 * these values.
	 */
	public void queryRankData(String startDate, String endDate, String currentBrandCode, String currentRoleFlag) {
		this.startDate = startDate;
		this.endDate = endDate;
		this.currentBrandCode = currentBrandCode;
		this.currentRoleFlag = currentRoleFlag;
		queryRankData(startDate, endDate);
	}

	public void expandAll(boolean needExpand) {
		adapter.expandAll(needExpand);
	}

	/**
	 * Role groups are tested in order and only the first match sends a request; on error the
	 * dialog is dismissed and the current list stays on screen.
	 */
	private void queryRankData(String startDate, String endDate) {
		loading.show();
		Consumer<List<RankInfoEntity>> success = this::showRankData;
		// The error handler only closes the dialog; the failure is not shown to the user.
		Consumer<Throwable> error = e -> loading.dismiss();
		HashMap<String, Object> map = new HashMap<>();
		map.put("queryAppStartDate", startDate);
		map.put("queryAppEndDate", endDate);
		map.put("queryType", getQueryType().getCode());
		
		// In this group, flag "02" gets the store ranking over the managed orgs, and any other
		// flag, null included, gets the consultant ranking.
		if (roleList.contains("ds-001") || roleList.contains("ds-002") || roleList.contains("menu-003") || roleList.contains("menu-013")) {
			if ("02".equals(currentRoleFlag)) {
				if (!ObjectUtil.isEmpty(currentBrandCode)) {
					map.put("brandAnotherCode", currentBrandCode);
				}
				map.put("distributionShopCodeList", BaseApplication.userInfo.getData().getManageOrgInfoList().stream().map(e -> e.getOrgCode()).collect(Collectors.toList()));
				loader.getStoreSalesRanking(map).subscribe(success, error);
			} else {
				// A selected managed shop narrows the consultant ranking to that one shop;
				// otherwise every org code in the user's own org list is sent.
				if (ObjectUtil.isEmpty(BaseApplication.manageShopCode)) {
					map.put("distributionShopCodeList", BaseApplication.userInfo.getData().getSelfOrgList().stream().map(e -> e.getOrgCode()).collect(Collectors.toList()));
				} else {
					List<String> store = new ArrayList<>();
					store.add(BaseApplication.manageShopCode);
					map.put("distributionShopCodeList", store);
				}
				loader.getConsultantSalesRanking(map).subscribe(success, error);
			}
		} else if (roleList.contains("ds-003") || roleList.contains("ds-005") || roleList.contains("ds-010")) {
			// Unlike the first group, the test here is on "01": any other flag, null included,
			// falls through to the store ranking.
			if ("01".equals(currentRoleFlag)) {
				if (ObjectUtil.isEmpty(BaseApplication.manageShopCode)) {
					map.put("distributionShopCodeList", BaseApplication.userInfo.getData().getSelfOrgList().stream().map(e -> e.getOrgCode()).collect(Collectors.toList()));
				} else {
					List<String> store = new ArrayList<>();
					store.add(BaseApplication.manageShopCode);
					map.put("distributionShopCodeList", store);
				}
				loader.getConsultantSalesRanking(map).subscribe(success, error);
			} else {
				map.put("distributionShopCodeList", BaseApplication.userInfo.getData().getManageOrgInfoList().stream().map(e -> e.getOrgCode()).collect(Collectors.toList()));
				if (!ObjectUtil.isEmpty(currentBrandCode)) {
					map.put("brandAnotherCode", currentBrandCode);
				}
				loader.getStoreSalesRanking(map).subscribe(success, error);
			}
		} else if (roleList.contains("ds-004") || roleList.contains("ds-006")) {
			if ("01".equals(currentRoleFlag)) {
				if (ObjectUtil.isEmpty(BaseApplication.manageShopCode)) {
					map.put("distributionShopCodeList", BaseApplication.userInfo.getData().getSelfOrgList().stream().map(e -> e.getOrgCode()).collect(Collectors.toList()));
				} else {
					List<String> store = new ArrayList<>();
					store.add(BaseApplication.manageShopCode);
					map.put("distributionShopCodeList", store);
				}
				loader.getConsultantSalesRanking(map).subscribe(success, error);
			} else {
				map.put("distributionShopCodeList", BaseApplication.userInfo.getData().getManageOrgInfoList().stream().map(e -> e.getOrgCode()).collect(Collectors.toList()));
				if (!ObjectUtil.isEmpty(currentBrandCode)) {
					map.put("brandAnotherCode", currentBrandCode);
				}
				loader.getStoreSalesRanking(map).subscribe(success, error);
			}
		} else if (roleList.contains("menu-000") || roleList.contains("menu_004") || roleList.contains("menu-014")) {
			if (!ObjectUtil.isEmpty(currentBrandCode)) {
				map.put("brandAnotherCode", currentBrandCode);
			}
			loader.getStoreSalesRanking(map).subscribe(success, error);
		}
	}

	/**
	 * Runs once per successful response; a null or empty result leaves the list empty, and the
	 * adapter is still refreshed.
	 */
	private void showRankData(List<RankInfoEntity> entities) {
		list.clear();
		if (!ObjectUtil.isEmpty(entities)) {
			entities.stream().forEach(e -> {
				List<SalesRankDetailAdapter.SalesRankDetailEntity> alist = new ArrayList<>();
				alist.add(getFirstDetailItem(e));
				alist.add(getSecondDetailItem(e));
				alist.add(new SalesRankDetailAdapter.SalesRankDetailEntity(R.string.home_page_single_volume, decimalFormat.format(e.getSingleIncome())));
				// Blank row with an empty value, which keeps the grid positions of the rows that
				// follow.
				alist.add(new SalesRankDetailAdapter.SalesRankDetailEntity(R.string.sales_rank_empty, ""));
				alist.add(new SalesRankDetailAdapter.SalesRankDetailEntity(R.string.sales_rank_order_convert_rate, doubleFormat.format(e.getOrderConvertRate()) + "%"));
				alist.add(new SalesRankDetailAdapter.SalesRankDetailEntity(R.string.home_page_finance_loan_rate, doubleFormat.format(e.getFinanceLoanRate()) + "%"));
				alist.add(new SalesRankDetailAdapter.SalesRankDetailEntity(R.string.sales_rank_finance_volume, String.valueOf(e.getFinanceVolume())));
				alist.add(new SalesRankDetailAdapter.SalesRankDetailEntity(R.string.sales_rank_finance_rate, doubleFormat.format(e.getFinanceRate()) + "%"));
				alist.add(new SalesRankDetailAdapter.SalesRankDetailEntity(R.string.sales_rank_insurance_volume, String.valueOf(e.getInsuranceVolume())));
				alist.add(new SalesRankDetailAdapter.SalesRankDetailEntity(R.string.sales_rank_insurance_rate, doubleFormat.format(e.getInsuranceRate()) + "%"));
				alist.add(new SalesRankDetailAdapter.SalesRankDetailEntity(R.string.sales_rank_boutique_volume, String.valueOf(e.getBoutiqueVolume())));
				alist.add(new SalesRankDetailAdapter.SalesRankDetailEntity(R.string.sales_rank_boutique_income, decimalFormat.format(e.getBoutiqueIncome())));
				alist.add(new SalesRankDetailAdapter.SalesRankDetailEntity(R.string.sales_rank_double_insurance_volume, String.valueOf(e.getDoubleInsuranceVolume())));
				alist.add(new SalesRankDetailAdapter.SalesRankDetailEntity(R.string.sales_rank_double_insurance_rate, doubleFormat.format(e.getDoubleInsuranceRate()) + "%"));
				alist.add(new SalesRankDetailAdapter.SalesRankDetailEntity(R.string.sales_rank_vehicle_license_volume, String.valueOf(e.getVehicleLicenseVolume())));
				alist.add(new SalesRankDetailAdapter.SalesRankDetailEntity(R.string.sales_rank_vehicle_license_rate, doubleFormat.format(e.getVehicleLicenseRate()) + "%"));
				alist.add(new SalesRankDetailAdapter.SalesRankDetailEntity(R.string.sales_rank_replace_volume, String.valueOf(e.getReplaceVolume())));
				alist.add(new SalesRankDetailAdapter.SalesRankDetailEntity(R.string.sales_rank_replace_rate, doubleFormat.format(e.getReplaceRate()) + "%"));
				// Each entry gets the subclass count for the rank label, the salesperson name, the
				// headline value and the eighteen detail rows.
				list.add(new SalesRankAdapter.SalesRankEntity(getString(R.string.sales_rank_count, getCount(e)), e.getSalesName(), getEntityValue(e), alist));
			});
			// Safe to index, because a non-empty result adds one entry per entity; only the
			// top-ranked entry starts expanded.
			list.get(0).setExpand(true);
		}
		// The dialog is closed before the adapter is refreshed, so the new rows appear with no
		// overlay.
		loading.dismiss();
		adapter.notifyDataSetChanged();
	}

	private String getEntityValue(RankInfoEntity e) {
		return getValue(e);
	}

	/**
	 * Its code is placed in the request map under "queryType".
	 */
	protected abstract QueryType getQueryType();

	/**
	 * Text put into the R.string.sales_rank_count label of each entry.
	 */
	protected abstract String getCount(RankInfoEntity e);

	protected abstract String getValue(RankInfoEntity e);

	/**
	 * The first and second rows head each entry's detail grid, ahead of the sixteen fixed rows
	 * built here.
	 */
	protected abstract SalesRankDetailAdapter.SalesRankDetailEntity getFirstDetailItem(RankInfoEntity e);

	protected abstract SalesRankDetailAdapter.SalesRankDetailEntity getSecondDetailItem(RankInfoEntity e);

}
