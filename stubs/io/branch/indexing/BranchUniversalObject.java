package io.branch.indexing;

import io.branch.referral.util.ContentMetadata;

/** Stand-in for Branch's content item. */
public class BranchUniversalObject {
  /**
   * Ignores the metadata, which Branch keeps on the object for events that include it.
   */
  public BranchUniversalObject setContentMetadata(ContentMetadata metadata) {
    return this;
  }
}
