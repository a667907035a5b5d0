/*
 * Combines a mutable ArrayList, an optional like value and a required, non-null draft.
 */
package cn.com.brirovan.model

data class UserKnowledge(var list: ArrayList<Knowledges>, var like: LikeCount?,var draft: KnowledgeDraft)
