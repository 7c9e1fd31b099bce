/*
 * A generic RecyclerView adapter that inflates one layout for every row, keeps its items in its
 * own list and leaves the binding to a subclass. On each bind it stores the current item in bean,
 * gives the holder the click listener and the position, and then calls holder, so subclasses read
 * bean there. Views fetched through the holder's get operator report clicks with that row position
 * when asked to.
 */
package com.ly.common.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.talbetia.city.forbiddencity365.interfaces.ViewClickListener
import com.talbetia.city.forbiddencity365.utils.vClick

abstract class BaseAdapter<T>(ctx: Context) : RecyclerView.Adapter<BaseAdapter.VH>(){

    protected val mList = mutableListOf<T>()
    /**
     * Overwritten on every bind before holder runs, so it matches the row only during that call.
     */
    protected var bean:T? = null
    val mContext = ctx

    abstract @LayoutRes fun getLayoutId():Int

    abstract fun holder(holder:VH,position:Int)

    private var mListener:ViewClickListener? = null

    class VH(v:View):RecyclerView.ViewHolder(v){
        private val mView = v
        private var p = 0

        private var mListener:ViewClickListener? = null

        /**
         * Only the first non-null listener is kept, so a recycled holder ignores any later
         * setViewClick value.
         */
        fun setListener(listener: ViewClickListener?){
            if (mListener == null){
                mListener = listener
            }
        }

        fun setP(position: Int){
            p = position
        }

        /**
         * Finds the view by id and attaches a click handler on every call; the handler reports the
         * view and the stored position only when click is true.
         */
        operator fun  <T:View> get(@IdRes id:Int,click:Boolean = false): T {
            val view = mView.findViewById<T>(id)
            view.vClick {
                if (click) mListener?.click(view, p)
            }
            return view
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(mContext).inflate(getLayoutId(),parent,false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        bean = mList[position]
        holder.setListener(mListener)
        holder.setP(position)
        holder(holder,position)
    }

    override fun getItemCount(): Int  = mList.size

    open fun setViewClick(listener: ViewClickListener?){
        this.mListener = listener
    }

    /**
     * Replaces every item and redraws all rows.
     */
    open fun update(argList:List<T>){
        mList.clear()
        mList.addAll(argList)
        notifyDataSetChanged()
    }

    open fun updateItem(bean: T, position: Int){
        mList[position] = bean
        notifyDataSetChanged()
    }

    open fun delItem(position: Int){
        mList.removeAt(position)
        notifyDataSetChanged()
    }

    open fun updateRang(argList:List<T>){
        mList.addAll(argList)
        // The start is the first appended index. For example, 3 items plus 2 new gives 3, count 2.
        notifyItemRangeInserted(mList.size - argList.size,argList.size)
    }

}
