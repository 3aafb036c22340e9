package io.branch.indexing;

import io.branch.referral.util.ContentMetadata;

/** Stand-in for Branch's content item; only BranchEvent's log line shows events. */
public class BranchUniversalObject {
  public BranchUniversalObject setContentMetadata(ContentMetadata metadata) {
    return this;
  }
}
