/*
 * Shows the me page and loads it through MePresent. On creation it asks for the user info, the
 * config and the notices, and each answer arrives at one of the IMeView callbacks. The config
 * answer shows the tips and the QQ row. When its switch reads "true", it leads to a float icon
 * request whose answer shows the share activity icon. Links from the answers are kept in fields
 * for later taps, and a LoginEvent reloads the user info. Most row taps open another screen, and
 * four of them switch MainActivity to the disciple page.
 */
package com.evritro.dbs.qxz.me;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.evritro.dbs.MainActivity;
import com.evritro.dbs.R;
import com.evritro.dbs.application.MyApplication;
import com.evritro.dbs.base.BaseFragment;
import com.evritro.dbs.base.Constant;
import com.evritro.dbs.entity.been.QxzUserBeen;
import com.evritro.dbs.entity.been.ServiceQQBeen;
import com.evritro.dbs.entity.event.LoginEvent;
import com.evritro.dbs.entity.request.BaseRequest;
import com.evritro.dbs.entity.request.ConfigRequest;
import com.evritro.dbs.entity.request.InviteCodeRequest;
import com.evritro.dbs.entity.result.FloatIconResult;
import com.evritro.dbs.entity.result.MainNotificationResult;
import com.evritro.dbs.entity.result.QxzUserResult;
import com.evritro.dbs.login.BindPhoneActivity;
import com.evritro.dbs.me.edit.EditUserActivity;
import com.evritro.dbs.qxz.desc.DescInfoActivity;
import com.evritro.dbs.qxz.withdraw.WithdrawActivity;
import com.evritro.dbs.utils.AppUtils;
import com.evritro.dbs.utils.ResultUtil;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * The me page: the user's figures, the rows that lead to the other screens, the float icon, the
 * notices and the banner.
 */
public class MeFragment extends BaseFragment implements IMeView {

    ImageView mivHead;
    TextView mtvNick;
    TextView mtvPhone;
    View mBindPhone;
    TextView mtvShifuID;
    TextView mtvTodayEarn;
    TextView mtvBalance;
    TextView mtvWithdrawCount;
    TextView mtvDescCount;
    TextView mtvTotalDescCount;
    TextView mtvDescDescCount;
    TextView mtvShareTips;
    TextView mtvInviteTips;
    View mviewInputCode;
    TextView mtvAddQQ;
    RecyclerView mRecy;
    View mViewShareActivity;
    ImageView mivShareActivity;
    ViewFlipper mMarqueetv;
    RecyclerView mRecyTextNotification;
    ImageView mivBanner;
    TextView mtvLevel;
    TextView mtvShareLevel;
    TextView mtvRegisterDay;

    private Unbinder mUnbinder;
    private MePresent mPresent;
    /**
     * These links come from the float icon and notice answers; each stays null until its answer
     * arrives, and openLink ignores a null link.
     */
    private String mFloatIconLink;
    private String mBannerLink;
    private String mSignLink;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Registered for the life of the view: a login happens while BindPhoneActivity covers this page.
        EventBus.getDefault().register(this);
        // loadUserInfo goes through mPresent, so the presenter is created and attached before the
        // first request.
        mPresent = new MePresent();
        mPresent.attachView(this);
        loadUserInfo();
        ConfigRequest request = new ConfigRequest();
        // The config request carries the app's version code.
        request.setV(AppUtils.getVersionCode(getActivity()));
        mPresent.getConfig(JSON.toJSONString(request));
        mPresent.getNotification(JSON.toJSONString(new BaseRequest()));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This unregister matches the register in onCreateView; EventBus refuses to register the
        // same subscriber twice, so the pair must stay balanced when the view is made again.
        EventBus.getDefault().unregister(this);
        mPresent.detachView();
        mUnbinder.unbind();
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        loadUserInfo();
    }

    private void loadUserInfo() {
        mPresent.getUserInfo(JSON.toJSONString(new BaseRequest()));
    }

    private void openLink(String link) {
        // A tap that comes before the answer carrying the link does nothing.
        if (link != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }

    void bindPhone() {
        BindPhoneActivity.start(getActivity());
    }

    void goTodayEarn() {
        WithdrawActivity.start(getActivity());
    }

    void inputInviteCode() {
        final EditText etCode = new EditText(getActivity());
        new AlertDialog.Builder(getActivity())
                .setTitle("填写邀请码")
                .setView(etCode)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Spaces around the code are dropped. An empty code shows a toast and
                        // sends nothing, and the dialog still closes, as it does for any
                        // AlertDialog button.
                        String code = etCode.getText().toString().trim();
                        if (TextUtils.isEmpty(code)) {
                            showToast("请输入邀请码");
                            return;
                        }
                        InviteCodeRequest request = new InviteCodeRequest();
                        request.setCode(code);
                        mPresent.inputInviteCode(JSON.toJSONString(request));
                    }
                })
                .show();
    }

    void goAddQQ() {
        // Does nothing until SERVICE_QQ has been set.
        if (Constant.SERVICE_QQ != null) {
            AppUtils.joinQQGroup(getActivity(), Constant.SERVICE_QQ.getQqKeyAndroid());
        }
    }

    void onClickShareActivity() {
        openLink(mFloatIconLink);
    }

    void goBannerAd() {
        openLink(mBannerLink);
    }

    /**
     * Assumes the host activity is MainActivity, as the cast requires; the same holds for the
     * other three taps that open the disciple page.
     */
    void goTeacherLevel() {
        ((MainActivity) getActivity()).showDescDetail();
    }

    void goTeach() {
        ((MainActivity) getActivity()).showDescDetail();
    }

    void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The invite code is read from mtvShifuID, which getUserInfo fills in.
        intent.putExtra(Intent.EXTRA_TEXT, Constant.SHARE_TIP_LINE1 + "，填我的邀请码：" + mtvShifuID.getText());
        startActivity(Intent.createChooser(intent, "分享"));
    }

    void apprentice() {
        ((MainActivity) getActivity()).showDescDetail();
    }

    void withdraw() {
        WithdrawActivity.start(getActivity());
    }

    void goDescContri() {
        DescInfoActivity.start(getActivity());
    }

    void goLevel() {
        ((MainActivity) getActivity()).showDescDetail();
    }

    void goSetting() {
        EditUserActivity.start(getActivity());
    }

    void goDescCount() {
        DescInfoActivity.start(getActivity());
    }

    void closeShareActivity() {
        // Hides the float icon only for this view; a later float icon answer shows it again.
        mViewShareActivity.setVisibility(View.GONE);
    }

    void goSignActivity() {
        openLink(mSignLink);
    }

    @Override
    public void getUserInfo(QxzUserResult result) {
        // Only an answer accepted by ResultUtil.checkCode updates anything.
        if (ResultUtil.checkCode(getActivity(), result)) {
            QxzUserBeen user = result.getData();
            MyApplication.getInstance().setUserBeen(user);
            // Picasso rejects an empty path, so the head image is loaded only when there is one;
            // otherwise the layout's image stays.
            if (!TextUtils.isEmpty(user.getHeadImg())) {
                Picasso.with(getActivity()).load(user.getHeadImg()).into(mivHead);
            }
            mtvNick.setText(user.getNick());
            mtvPhone.setText(user.getPhone());
            mtvShifuID.setText(user.getInviteCode());
            mtvTodayEarn.setText(user.getTodayEarn());
            mtvBalance.setText(user.getBalance());
            // String.valueOf turns each figure into text, so it is shown as text.
            mtvWithdrawCount.setText(String.valueOf(user.getWithdrawCount()));
            mtvDescCount.setText(String.valueOf(user.getValidDesc()));
            mtvTotalDescCount.setText(String.valueOf(user.getTotalDesc()));
            mtvDescDescCount.setText(String.valueOf(user.getDescDescCount()));
            mtvLevel.setText(String.valueOf(user.getLevel()));
            mtvShareLevel.setText(user.getShareLevel());
            mtvRegisterDay.setText(String.valueOf(user.getRegisterDay()));
            // The bind-phone row shows only while the user has no phone, and the invite-code row
            // only while no master is set.
            mBindPhone.setVisibility(TextUtils.isEmpty(user.getPhone()) ? View.VISIBLE : View.GONE);
            mviewInputCode.setVisibility(TextUtils.isEmpty(user.getMaster()) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showFloatIcon(String result) {
        // The tips and the QQ row are refreshed from Constant on every config answer, whatever
        // result holds.
        mtvShareTips.setText(Constant.SHARE_TIP_LINE1);
        mtvInviteTips.setText(Constant.SHARE_TIP_LINE2);
        ServiceQQBeen qq = Constant.SERVICE_QQ;
        // The QQ row needs both the flag equal to the exact string "true" and a loaded SERVICE_QQ;
        // calling equals on the literal also covers a null flag.
        boolean showQQ = "true".equals(Constant.IS_SHOW_LOGIN_QQ) && qq != null;
        mtvAddQQ.setVisibility(showQQ ? View.VISIBLE : View.GONE);
        if (showQQ) {
            mtvAddQQ.setText(qq.getQqTips() + qq.getQqNumber());
        }
        // Only a switch of "true" leads on to the float icon request; any other value, null
        // included, sends nothing.
        if ("true".equals(result)) {
            mPresent.getFloatIconInfo(JSON.toJSONString(new BaseRequest()));
        }
    }

    @Override
    public void showFloatIconInfoResult(FloatIconResult result) {
        if (ResultUtil.checkCode(getActivity(), result)) {
            // The link is stored before the icon is shown, so a tap on the shown icon opens this
            // answer's link.
            mFloatIconLink = result.getData().getLink();
            mViewShareActivity.setVisibility(View.VISIBLE);
            Picasso.with(getActivity()).load(result.getData().getIcon()).into(mivShareActivity);
        }
    }

    @Override
    public void showNotificationView(MainNotificationResult result) {
        if (ResultUtil.checkCode(getActivity(), result)) {
            MainNotificationResult.Data data = result.getData();
            mBannerLink = data.getBannerLink();
            mSignLink = data.getSignLink();
            // A new adapter is built for each answer, which replaces the old rows instead of
            // adding to them.
            mRecy.setAdapter(new NoticeAdapter(data.getNotices()));
            // The flipper is cleared first so a repeated answer does not stack its titles on the
            // old ones.
            mMarqueetv.removeAllViews();
            for (MainNotificationResult.Notice notice : data.getNotices()) {
                TextView tvTitle = new TextView(getActivity());
                tvTitle.setText(notice.getTitle());
                mMarqueetv.addView(tvTitle);
            }
            // Flipping starts once all titles are added, and it cycles through one TextView per
            // notice.
            mMarqueetv.startFlipping();
            Picasso.with(getActivity()).load(data.getBannerImg()).into(mivBanner);
        }
    }

    /**
     * One row per notice: its title over its content.
     */
    static class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The list is held as given; a new adapter is built for each notice answer.
         */
        private final List<MainNotificationResult.Notice> mNotices;

        NoticeAdapter(List<MainNotificationResult.Notice> notices) {
            mNotices = notices;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the bare
            // TextView that forms the whole row.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Title and content share one TextView, split by a line break.
            MainNotificationResult.Notice notice = mNotices.get(position);
            ((TextView) holder.itemView).setText(notice.getTitle() + "\n" + notice.getContent());
        }

        @Override
        public int getItemCount() {
            return mNotices.size();
        }
    }
}
