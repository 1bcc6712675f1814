package com.quatavel.icamback.flow_menu.model;

/**
 * Return type of the unused getCheckListWithPath; getCheckList answers through ApiResponse.
 */
public class GetCheckListResponse {
}
