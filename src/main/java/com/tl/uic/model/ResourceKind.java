/*
 * Lists the kinds of resource reference an Attachment can carry (a URL, an id or an MD5 checksum),
 * each with a numeric code.
 */
package com.tl.uic.model;

import java.io.Serializable;

public enum ResourceKind implements Serializable {
                                                  /**
                                                   * Each constant overrides toString to give its
                                                   * lowercase wire name. Attachment's ResourceKind
                                                   * constructor stores that name as the type, so this
                                                   * text, not name() or the code, is what ends up in
                                                   * the JSON.
                                                   */
                                                  URL(0) {
                                                      @Override
                                                      public String toString() {
                                                          return "url";
                                                      }
                                                  },
                                                  ID(1) {
                                                      @Override
                                                      public String toString() {
                                                          return "id";
                                                      }
                                                  },
                                                  MD5_CHECKSUM(2) {
                                                      @Override
                                                      public String toString() {
                                                          return "md5_checksum";
                                                      }
                                                  };
    /**
     * The code is separate from the wire string and is reached only through getCode.
     */
    private int code;

    private ResourceKind(final int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
