package com.lorbedor.data.model.local.message;

/**
 * A message of the workflow inbox; eventContent is "processId,instanceId|...".
 */
public class MessageWorkflow extends MessageBase {
}
