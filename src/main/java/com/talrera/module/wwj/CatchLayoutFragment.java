/*
 * Hosts two CatchLayout banners so up to two results play at once, and queues the rest. show()
 * gives a result to the first free banner, or queues it when both are busy. Each CatchDismiss
 * event polls one queued result and shows it. The fragment registers on the default EventBus in
 * onCreate and unregisters in onDestroy.
 */
package com.talrera.module.wwj;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.talrera.bean.EventTypes;
import com.talrera.bean.live.GameResultIq;
import com.talrera.module.base.BaseFragment;
import com.ruibin.szqq.R;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.Queue;

public class CatchLayoutFragment extends BaseFragment {

    @BindView(R.id.dv)
    CatchLayout catch1;
    @BindView(R.id.dw)
    CatchLayout catch2;
    public Queue<GameResultIq> queue = new LinkedList<>();
    public static CatchLayoutFragment newInstance() {
        Bundle args = new Bundle();
        CatchLayoutFragment fragment = new CatchLayoutFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected int setContentView() {
        return R.layout.f2;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread by EventBus's onEventMainThread naming. Each dismissal starts
     * at most one queued result.
     */
    public void onEventMainThread(EventTypes.CatchDismiss dismiss){
    if (!queue.isEmpty()){
        GameResultIq gameResultIq = queue.poll();
        if(gameResultIq != null)
            show(gameResultIq);
    }

    }

    public void show(GameResultIq gameResultIq) {
        // Before the views are bound, the result is dropped, not queued.
        if (catch1 == null || catch2 == null)
            return;
        // catch1 is preferred. Example: catch1 busy and catch2 free sends the result to catch2.
        if (catch1.isShowing()&& catch2.isShowing()){
            queue.add(gameResultIq);
        }else if(catch1.isShowing()){
            catch2.fillDataAndPlay(gameResultIq);
        }else {
            catch1.fillDataAndPlay(gameResultIq);
        }
    }

}
