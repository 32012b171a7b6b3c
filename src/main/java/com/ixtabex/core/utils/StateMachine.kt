package com.ixtabex.core.utils

import android.os.Bundle
import java.util.TreeMap
import java.util.TreeSet

/**
 * A Finite State Machine (FSM) which supports arbitrary transitions and back events.
 *
 * Example: to create a state machine that looks like this:
 *
 * ```
 *            -[FORWARD_A]---> b
 *           /                 ^
 * START --1                   |
 *           \                 |
 *            -[FORWARD_B]-> c -[GO_B?]-< <-[BACK_EVENT]-
 *                                                       \
 *                                                        \---END
 * ```
 *
 *
 * you would write this:
 *
 * ```
 * StateMachine()
 *        .setInitialState(START)
 *        .addTransition(START, b, FORWARD_A, BundleCallback {bundle -> })
 *        .addTransition(START, c, FORWARD_B, BundleCallback {bundle -> }, BundleCallback {bundle -> })
 *        .addTransition(c, END, GO_B?, BundleCallback {bundle -> })
 * ```
 *
 *
 * Then, when you want to move through the state machine,
 * call [.selectState] to skip ahead and [.dispatchEvent] to traverse
 * existing transitions.
 */
class StateMachine {

    /**
     * rootNode is the anchor for lookups in selectState and for the target side of addTransition;
     * both need setInitialState to have run first, or the !! there throws.
     */
    private var rootNode: StateNode? = null
    private var currentNode: StateNode? = null

    /** Source nodes created by addTransition before any transition led into them. */
    private val detachedNodes = mutableListOf<StateNode>()

    private fun findDetachedNode(state: NamedEnum): StateNode? =
        detachedNodes.asSequence().mapNotNull { findStateNode(it, state, null) }.firstOrNull()

    /**
     * A node is one state in a tree of visits: parent and event record how this state was last
     * entered, so one state has a single back path at a time.
     */
    private class StateNode(val currentState: NamedEnum) {
        /**
         * The event which brought us to this [currentState]
         */
        var event: Event2? = null

        /**
         * Convenience reference so that any transition which results in
         * `currentState` becoming the state this node represents
         * can 'undo' the move.
         */
        var parent: StateNode? = null

        /**
         * A map of events to transitions, sorted by event name.
         */
        var transitions: TreeMap<Event2, TransitionEdge> = TreeMap(Event2.NameComparator())
    }

    private class TransitionEdge(val stateWrapper: StateNode, val forwardTransition: BundleCallback, val backwardTransition: BundleCallback?)

    fun setInitialState(state: NamedEnum): StateMachine {
        currentNode = StateNode(state)
        rootNode = currentNode
        return this
    }

    @Synchronized
    fun selectState(state: NamedEnum): Boolean {
        // The search always starts at rootNode, so only states reachable by transitions from the
        // initial state can be selected; currentNode is left unchanged when nothing matches.
        findStateNode(rootNode!!, state, null)?.let {
            currentNode = it
            return true
        }
        return false
    }

    /**
     * Find a state node, searching depth-first, and visiting only newly found nodes.
     */
    private fun findStateNode(
        node: StateNode,
        state: NamedEnum,
        visitCache: MutableSet<NamedEnum>?
    ): StateNode? {
        // One shared set is created on the first call and passed down, so a state reached by two
        // routes or through a cycle is expanded only once and recursion ends.
        @Suppress("NAME_SHADOWING")
        val visitCache: MutableSet<NamedEnum> = visitCache ?: TreeSet(NamedEnum.BY_NAME)

        // States match by name ignoring case, so two distinct states whose names differ only in
        // case are treated as the same.
        if (node.currentState.name().equals(state.name(), ignoreCase = true))
            return node
        for (t in node.transitions.entries) {
            if (visitCache.contains(t.value.stateWrapper.currentState))
                continue;
            visitCache.add(t.value.stateWrapper.currentState)
            val found = findStateNode(t.value.stateWrapper, state, visitCache)
            if (found != null) {
                visitCache.add(found.currentState)
                return found
            }
        }
        return null
    }

    /**
     * Add a transition to the state machine, optionally including a reverse transition.
     *
     * @param fromState           the starting state from which to travel
     * @param toState             the ending state to travel to
     * @param event               the event which occurs during this transition
     * @param transition          the consumer of the [Bundle] related to this event
     * @param reverseTransition the consumer of the [Bundle] when going back over this transition
     */
    @JvmOverloads
    fun addTransition(
        fromState: NamedEnum,
        toState: NamedEnum,
        event: Event2,
        transition: BundleCallback,
        reverseTransition: BundleCallback? = null
    ): StateMachine {
        // The source is searched from rootNode and then among detached nodes; a fromState found in
        // neither becomes a new detached node that a later incoming transition will reuse.
        val from = findStateNode(rootNode!!, fromState, null)
            ?: findDetachedNode(fromState)
            ?: StateNode(fromState).also { detachedNodes.add(it) }
        // Reusing an existing node for the target lets several transitions converge on one state
        // and lets cycles form, which findStateNode's visit set tolerates.
        val to = findStateNode(rootNode!!, toState, null)
            ?: findDetachedNode(toState)
            ?: StateNode(toState)
        // A second transition for the same event from the same state replaces the first.
        from.transitions[event] = TransitionEdge(to, transition, reverseTransition)
        return this
    }

    /** [setInitialState] under the name the sign-in flow uses. */
    fun setInitialStep(state: NamedEnum): StateMachine = setInitialState(state)

    /** [selectState] under the name the sign-in flow uses. */
    fun setStep(state: NamedEnum): Boolean = selectState(state)

    /** [addTransition] under the name the sign-in flow uses. */
    @JvmOverloads
    fun addPath(
        fromState: NamedEnum,
        toState: NamedEnum,
        event: Event2,
        transition: BundleCallback,
        reverseTransition: BundleCallback? = null
    ): StateMachine = addTransition(fromState, toState, event, transition, reverseTransition)

    /** [addTransition] with its reverse action, under the name the profile flow uses. */
    fun addTransitionWithReverse(
        fromState: NamedEnum,
        toState: NamedEnum,
        event: Event2,
        transition: BundleCallback,
        reverseTransition: BundleCallback?
    ): StateMachine = addTransition(fromState, toState, event, transition, reverseTransition)

    fun dispatch(event: Event2?) = dispatchEvent(event)

    fun dispatch(event: Event2?, bundle: Bundle?) = dispatchEventWithBundle(event, bundle)

    @Synchronized
    fun dispatchEvent(event: Event2?) {
        dispatchEventWithBundle(event, null)
    }

    /**
     * If there exists a transition from the `currentState`, follow it
     * with the given `event` to another state.  Otherwise, do nothing.
     *
     * @param event the event which occurs during this transition
     */
    @Synchronized
    fun dispatchEventWithBundle(event: Event2?, bundle: Bundle?) {
        currentNode?.let { curNode ->
            // backtrack if the parent's transition has a reverse transition
            if (curNode.parent != null && event == Event2.BACK_EVENT) {
                /* to go backwards, we need to:
                    * 1- get the parent's forward transition for this event (in order to get the reverse transition)
                    * 2- fire the reverse transition
                    * 3- set the curNode to the parent
                    */
                val parent = curNode.parent!!
                // The edge is looked up again by the event that entered this node, so the backward
                // callback is the one paired with the forward move actually taken.
                val trans = parent.transitions[curNode.event]
                // Without a backward callback BACK_EVENT is not special and falls through to be
                // looked up as an ordinary transition.
                if (trans?.backwardTransition != null) {
                    trans?.backwardTransition?.onResult(bundle)
                    // Clearing parent and event stops a second BACK_EVENT from undoing the same
                    // move twice.
                    curNode.parent = null
                    curNode.event = null
                    currentNode = parent
                    return
                }
            }

            // else process event as normal
            if (event != null) {
                curNode.transitions[event]?.let { toNode ->
                    val fromNode = currentNode!!
                    // The forward callback runs before currentNode moves, so it sees the machine
                    // still in the source state.
                    toNode.forwardTransition.onResult(bundle)
                    currentNode = toNode.stateWrapper
                    // Overwriting parent on a self-transition would make the node its own parent
                    // and BACK_EVENT would loop in place.
                    if (currentNode !== fromNode) { // self-transitions keep their existing parent and event
                        currentNode!!.parent = fromNode
                        currentNode!!.event = event
                    }
                }
            }
        }
    }
}
