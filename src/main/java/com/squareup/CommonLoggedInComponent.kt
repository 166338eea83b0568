package com.squareup

import com.squareup.queue.MembersInjectedRetrofit2TaskComponent
import com.squareup.queue.QueueService
import com.squareup.queue.TransactionTasksComponent

/**
 * What every logged-in graph offers the work done in the logged-in scope: the queue's tasks take
 * from it the inject method of their own type, the queue service its queues.
 */
interface CommonLoggedInComponent :
    TransactionTasksComponent, MembersInjectedRetrofit2TaskComponent, QueueService.LoggedInComponent
