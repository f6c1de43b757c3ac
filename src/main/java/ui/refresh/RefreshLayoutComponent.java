package ui.refresh;

import com.scwang.smart.refresh.layout.api.RefreshComponent;

/**
 *    desc   : 刷新组件接口
 */
public interface RefreshLayoutComponent extends RefreshComponent {
}
