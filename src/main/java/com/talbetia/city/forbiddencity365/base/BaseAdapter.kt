/*
 * Base RecyclerView adapter that owns the item list, inflates the getLayoutId layout for every row
 * and hands binding to holder after storing the row's item in bean. Views fetched through VH.get
 * with click set report taps, together with the row's bound position, to the listener given to
 * setViewClick.
 */
package com.talbetia.city.forbiddencity365.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.util.vClick

abstract class BaseAdapter<T>(protected val mContext: Context) : RecyclerView.Adapter<BaseAdapter.VH>() {

    protected val mList: MutableList<T> = mutableListOf()
    protected var bean: T? = null
    protected var mOverrideData = false

    /**
     * Returns mList itself, not a copy, so it follows later updates.
     */
    val list: List<T>
        get() = mList

    // 为 true 时绑定不再把当前项写入 bean
    fun overrideData(override: Boolean) {
        mOverrideData = override
    }

    protected var mListener: ViewClickListener? = null
    open fun setViewClick(listener: ViewClickListener?) {
        this.mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (!mOverrideData && mList.isNotEmpty()) { bean = mList[position] }
        holder.setListener(mListener)
        holder.setP(position)
        holder(holder, position)
    }

    override fun getItemCount() = mList.size

    open fun update(argList: List<T>) {
        mList.clear()
        mList.addAll(argList)
        notifyDataSetChanged()
    }

    open fun updateItem(bean: T, position: Int) {
        // An out-of-range position throws IndexOutOfBoundsException, as it does in delItem.
        this.mList[position] = bean
        notifyDataSetChanged()
    }

    open fun delItem(position: Int){
        mList.removeAt(position)
        this.notifyDataSetChanged()
    }

    open fun updateRange(argList: List<T>) {
        mList.addAll(argList)
        // The start index is taken after addAll: with 5 items and 3 added, size is 8 and rows 5 to
        // 7 are announced.
        notifyItemRangeInserted(mList.size - argList.size, argList.size)
    }

    abstract fun getLayoutId(): Int
    abstract fun holder(holder: VH, position: Int)

    class VH(v: View) : RecyclerView.ViewHolder(v) {
        private val mView = v
        private var mListener: ViewClickListener? = null
        private var p: Int = 0

        fun setListener(listener: ViewClickListener?) {
            // Only the first non-null listener is kept, so a holder bound before a later
            // setViewClick keeps the earlier listener.
            if (mListener == null) {
                mListener = listener
            }
        }

        fun setP(position: Int) {
            p = position
        }

        @Suppress("UNCHECKED_CAST")
        fun <T : View> get(id: Int, click: Boolean = false, replaceView: View? = null) : T {
            val view = mView.findViewById<T>(id)
            // A handler is installed only when click is true; other views leave taps to their parents.
            if (click) view.vClick {
                // p is read at tap time, so a recycled holder reports its latest bound position;
                // replaceView, if given, is reported instead of the tapped view.
                mListener?.click(replaceView ?: view, p)
            }
            return view
        }
    }
}
