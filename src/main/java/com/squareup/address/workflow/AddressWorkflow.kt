package com.squareup.address.workflow

import com.squareup.address.Address
import com.squareup.workflow1.Workflow

/** Edits an address; emits the whole [Address] on each change. */
interface AddressWorkflow : Workflow<AddressProps, Address, AddressScreen>
