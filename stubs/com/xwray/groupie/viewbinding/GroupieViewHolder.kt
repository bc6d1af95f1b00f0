// Stand-in for Groupie's viewbinding GroupieViewHolder (library not served here): a view holder that
// keeps the row's view binding.
package com.xwray.groupie.viewbinding

import androidx.viewbinding.ViewBinding

open class GroupieViewHolder<T : ViewBinding>(val binding: T) :
    com.xwray.groupie.GroupieViewHolder(binding.root)
