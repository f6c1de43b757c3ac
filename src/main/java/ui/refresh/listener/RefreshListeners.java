package ui.refresh.listener;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 *    desc   : 刷新和加载更多监听器
 */
public interface RefreshListeners extends OnRefreshListener, OnLoadMoreListener {
}
