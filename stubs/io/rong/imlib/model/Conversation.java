// Stand-in for io.rong.imlib.model.Conversation (RongCloud IM SDK, vendor-only, not reachable here): only its
// ConversationType is used.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        PRIVATE(1), CHATROOM(4);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private Conversation() {
    }
}
