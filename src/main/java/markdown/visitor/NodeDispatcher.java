/*
 * Routes commonmark nodes to handlers by node class: register fills the lookup map from each
 * handler's declared types, and dispatch calls the matching handler.
 */
package markdown.visitor;

import java.util.HashMap;
import java.util.Map;

import org.commonmark.node.Node;

import renderer.NodeHandler;

public class NodeDispatcher {
    private final Map<Class<? extends Node>, NodeHandler> handlers = new HashMap<>(32);

    /**
     * A later handler that claims the same node type replaces the earlier one.
     */
    public void register(NodeHandler handler) {
        for (Class<? extends Node> nodeType : handler.nodeTypes()) {
            handlers.put(nodeType, handler);
        }
    }

    public void dispatch(Node node) {
        // Lookup uses the exact runtime class, so a subclass of a registered type finds no handler
        // and is skipped.
        NodeHandler handler = handlers.get(node.getClass());
        if (handler == null) {
            return;
        }
        handler.handle(node);
    }
}
