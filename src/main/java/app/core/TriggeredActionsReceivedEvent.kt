package app.core

/**
 * An event that is fired when a new set of triggered actions is received.
 *
 * @param triggeredActions A list of triggered actions that should be processed.
 * @param triggersChecksum An optional [TriggersChecksum].
 * @param reuseByIdReferences A list of reuse-by-id references.
 */
internal data class TriggeredActionsReceivedEvent(
    val triggeredActions: List<TriggeredAction>,
    val triggersChecksum: TriggersChecksum?,
    val reuseByIdReferences: List<ReuseByIdReference>,
)
