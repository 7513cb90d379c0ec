package hbs.com.timetablescreen.transition

import com.google.android.material.transition.MaterialSharedAxis
import com.google.android.material.transition.platform.MaterialContainerTransform

/**
 * 画面遷移用のトランジションを生成するファクトリ
 */
interface TransitionFactory {
    
    /**
     * フェードインするコンテナ変換トランジション（円弧モーション）
     */
    fun createForwardTransition(): MaterialContainerTransform?
    
    /**
     * コンテナ変換トランジション
     * @param isForward true: フェードイン, false: フェードアウト
     */
    fun createReturnTransition(isForward: Boolean): MaterialContainerTransform?
    
    /**
     * フェードアウトするコンテナ変換トランジション（円弧モーション）
     */
    fun createSharedElementTransition(): MaterialContainerTransform?
    
    /**
     * 共有軸トランジション
     * @param axis Z, X, Y のいずれか
     * @param forward true: 順方向, false: 逆方向
     */
    fun createSharedAxisTransition(axis: Int, forward: Boolean): MaterialSharedAxis
}
